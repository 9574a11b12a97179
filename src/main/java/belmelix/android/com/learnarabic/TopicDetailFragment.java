/*
 * One fragment renders six text-only lessons. The "Key" string argument, set by
 * TopicListFragment.openTopic, picks which LearnArabicData array fills the three SolaimanLipi text
 * views and which lessonTitles entry becomes the action bar title. Keys are matched ignoring case.
 * A null or unknown key returns the page with its texts unfilled and the title unchanged. A banner
 * ad loads in every case, and a 15-second interstitial timer runs from onResume to onPause.
 */
package belmelix.android.com.learnarabic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

public class TopicDetailFragment extends Fragment {

    private CountDownTimer adTimer;

    // Shows an interstitial ad 15 seconds after the fragment is resumed.
    public void startAdTimer() {
        // A new timer is stored on each resume, so the field always refers to the one onPause must
        // cancel.
        adTimer = new CountDownTimer(1000 * 15, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The ad is shown only while the fragment is still added.
                if(TopicDetailFragment.this.isAdded()) {
                    InterstitialAds.showInterstitial(getActivity(), getResources().getString(R.string.interstitial_ad_unit_id));
                }
            }
        }.start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments bundle must be set before the view is built. Only the key inside it may be
        // absent, and that case is handled below.
        final String key = getArguments().getString("Key");

        View view = inflater.inflate(R.layout.single_page_style_view, container, false);

        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/SolaimanLipi.ttf");
        final TextView tv = view.findViewById(R.id.tvDetailText);
        tv.setTypeface(type);

        final TextView tvPron = view.findViewById(R.id.tvPronounceDetailText);
        tvPron.setTypeface(type);

        final TextView tvExample = view.findViewById(R.id.tvExampleDetailText);
        tvExample.setTypeface(type);

        // The ad is loaded before the key check, so the page shows it even on the early return.
        AdView adView = view.findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // With no key, the text views keep their layout defaults and the action bar title stays as
        // it was.
        if(key == null) {
            return view;
        }

        // Each branch copies entries 0, 1 and 2 of one array into the main, pronunciation and
        // example views. The title index equals the grid position that sends the key: "Jojom"
        // comes from position 8 and shows lessonTitles[8].
        if(key.equalsIgnoreCase("Jojom")) {

            ((MainActivity) getActivity()).setActionBarTitle(LearnArabicData.lessonTitles[8]);

            tv.setText(LearnArabicData.sukunDescriptions[0]);
            tvPron.setText(LearnArabicData.sukunDescriptions[1]);
            tvExample.setText(LearnArabicData.sukunDescriptions[2]);

        }
        else if(key.equalsIgnoreCase("Tashdid")) {

            ((MainActivity) getActivity()).setActionBarTitle(LearnArabicData.lessonTitles[1]);

            tv.setText(LearnArabicData.tashdidDescriptions[0]);
            tvPron.setText(LearnArabicData.tashdidDescriptions[1]);
            tvExample.setText(LearnArabicData.tashdidDescriptions[2]);
        }

        else if (key.equalsIgnoreCase("Kolkolah")) {

            ((MainActivity) getActivity()).setActionBarTitle(LearnArabicData.lessonTitles[3]);

            tv.setText(LearnArabicData.qalqalahRules[0]);
            tvPron.setText(LearnArabicData.qalqalahRules[1]);
            tvExample.setText(LearnArabicData.qalqalahRules[2]);
        }

        else if (key.equalsIgnoreCase("MadHorof")) {

            ((MainActivity) getActivity()).setActionBarTitle(LearnArabicData.lessonTitles[5]);

            tv.setText(LearnArabicData.maddExamples[0]);
            tvPron.setText(LearnArabicData.maddExamples[1]);
            tvExample.setText(LearnArabicData.maddExamples[2]);
        }

        else if (key.equalsIgnoreCase("MadSign")) {

            ((MainActivity) getActivity()).setActionBarTitle(LearnArabicData.lessonTitles[7]);

            tv.setText(LearnArabicData.maddTypes[0]);
            tvPron.setText(LearnArabicData.maddTypes[1]);
            tvExample.setText(LearnArabicData.maddTypes[2]);
        }
        else if (key.equalsIgnoreCase("Gunnah")) {

            ((MainActivity) getActivity()).setActionBarTitle(LearnArabicData.lessonTitles[9]);

            tv.setText(LearnArabicData.ghunnahRules[0]);
            tvPron.setText(LearnArabicData.ghunnahRules[1]);
            tvExample.setText(LearnArabicData.ghunnahRules[2]);
        }

        // A key that matches no branch reaches here with the views unfilled, just like a null key.
        return view;
    }

    @Override
    public void onDestroy() {
        // The null check keeps both branches below from running when InterstitialAds holds no
        // interstitial.
        if(InterstitialAds.getInterstitialAd() != null) {

            if(InterstitialAds.getInterstitialAd().a()) {
                InterstitialAds.getInterstitialAd().b();
            }
            else {
                InterstitialAds.getInterstitialAd().a((a_2) null);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // startAdTimer in onResume always assigns adTimer before this runs. Cancelling keeps
        // onFinish from firing after the screen is left.
        adTimer.cancel();
    }

    @Override
    public void onResume() {

        super.onResume();
        startAdTimer();
    }
}
