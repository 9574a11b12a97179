/*
 * Adapter for the letter grid. The row count comes from the list given to the constructor, while
 * each row's text is read by position from LearnArabicData.arabicLetters. Rows are recycled
 * through a ViewHolder stored in the view tag. The font is loaded once in the constructor and
 * applied only when a row is first inflated.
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

public class TitleAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    Typeface typeface;


    public TitleAdapter(Context context, List<String> items) {
        // Keeps the caller's list in place of the empty default list, so getCount follows any
        // later changes to it.
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/SolaimanLipi.ttf");
    }

    public String getItemText(int position){
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder{
        TextView titleView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item, null);
            viewHolder.titleView = convertView.findViewById(R.id.tvTitles);
            viewHolder.titleView.setTypeface(typeface);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads the shared array, not items, so items must not be longer than that array.
        viewHolder.titleView.setText(LearnArabicData.arabicLetters[position]);

        return convertView;
    }


}
