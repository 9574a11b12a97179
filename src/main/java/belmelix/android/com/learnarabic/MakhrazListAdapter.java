/*
 * Supplies the rows of the makhraj grid. Each row inflates list_item once, keeps its TextView in a
 * holder stored as the view tag, and reuses it when the grid recycles views. The row count comes
 * from the titles list, while the row text is read from LearnArabicData.makhrajTitles by position.
 * MakhrazListFragment builds that list from the same array, so count and text stay aligned.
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

public class MakhrazListAdapter extends BaseAdapter {

    private List<String> titles = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    Typeface type;

    public MakhrazListAdapter(Context c, List<String> titles) {
        this.titles = titles;
        context = c;
        inflater = LayoutInflater.from(context);

        // The font is loaded once per adapter and applied only when a row is first inflated,
        // because recycled rows already carry it.
        type = Typeface.createFromAsset(c.getAssets(),  "fonts/SolaimanLipi.ttf");
    }

    class TitleViewHolder {
        TextView titleView;
    }

    public String getTitleAt(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return getTitleAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the id passed to item clicks equals the index into
        // makhrajTitles.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TitleViewHolder holder;

        if (convertView == null) {
            holder = new TitleViewHolder();

            convertView = inflater.inflate(R.layout.list_item, null);
            holder.titleView = convertView.findViewById(R.id.tvTitles);

            holder.titleView.setTypeface(type);
            convertView.setTag(holder);
        }
        else {

            holder = (TitleViewHolder) convertView.getTag();
        }

        holder.titleView.setText(LearnArabicData.makhrajTitles[position]);

        return convertView;
    }
}
