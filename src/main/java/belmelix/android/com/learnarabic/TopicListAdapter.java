/*
 * Supplies the rows of the home topic grid, with a holder stored as each row's tag so recycled
 * rows skip findViewById. The count comes from the titles list, but each row's text is read from
 * LearnArabicData.lessonTitles by position. TopicListFragment builds the list from that same
 * array, so a row's text matches the position its click handler acts on.
 */
package belmelix.android.com.learnarabic;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends BaseAdapter {

    private List<String> titles = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public TopicListAdapter(Context c, List<String> titles) {
        this.titles = titles;
        context = c;
        inflater = LayoutInflater.from(context);
    }

    class TopicViewHolder {
        TextView titleView;
    }

    public String getTopicAt(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return getTopicAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so it matches the switch cases in TopicListFragment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder;

        if (convertView == null) {
            holder = new TopicViewHolder();

            convertView = inflater.inflate(R.layout.list_item, null);
            holder.titleView = convertView.findViewById(R.id.tvTitles);

            convertView.setTag(holder);

        }
        else {
            holder = (TopicViewHolder) convertView.getTag();
        }

        // The font is loaded and applied on every getView call, for new and recycled rows alike,
        // using the row view's own context.
        Typeface type = Typeface.createFromAsset(convertView.getContext().getAssets(), "fonts/SolaimanLipi.ttf");
        holder.titleView.setTypeface(type);
        // Text comes from lessonTitles rather than titles, so a titles list longer than
        // lessonTitles would index past the array's end.
        holder.titleView.setText(LearnArabicData.lessonTitles[position]);

        return convertView;
    }
}
