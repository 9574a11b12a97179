/*
 * Shows one fixed lesson page: the three text views of single_page_style_view get entries 0, 1 and
 * 2 of LearnArabicData.harakatSignNames, all in the SolaimanLipi font from the assets, with a
 * banner ad loaded above them. It keeps no state beyond its views.
 */
package belmelix.android.com.learnarabic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HarakatSignFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.single_page_style_view, container, false);

        AdView adView = view.findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // One Typeface is loaded and shared by all three views. The font file must exist under
        // assets/fonts, or createFromAsset throws and the view is never built.
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/SolaimanLipi.ttf");
        TextView tv = view.findViewById(R.id.tvDetailText);
        tv.setTypeface(type);
        tv.setText(LearnArabicData.harakatSignNames[0]);

        TextView tvPron = view.findViewById(R.id.tvPronounceDetailText);
        tvPron.setTypeface(type);
        tvPron.setText(LearnArabicData.harakatSignNames[1]);

        TextView tvExample = view.findViewById(R.id.tvExampleDetailText);
        tvExample.setTypeface(type);
        tvExample.setText(LearnArabicData.harakatSignNames[2]);

        return view;
    }

}
