/*
 * Lists every makhraj title in a grid below a banner ad and opens MakhrazItemFragment for the
 * tapped entry. The position is handed over through the static selectedIndex, which the item
 * fragment reads while building its view, so it is set before the transaction commits. The
 * transaction goes on the back stack, so Back returns to the grid. Between onResume and onPause a
 * 15-second timer runs that shows an interstitial when it finishes, and onDestroy handles the
 * shared interstitial.
 */
package belmelix.android.com.learnarabic;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

import java.util.ArrayList;
import java.util.Collections;

public class MakhrazListFragment extends Fragment {

    /**
     * Rebuilt from makhrajTitles on each onCreateView, and the adapter holds this same list
     * object.
     */
    public static ArrayList<String> makhrazNames;
    /**
     * Static, so the value outlives this fragment and is read by MakhrazItemFragment. Valid values
     * run from 0 to makhrajTitles.length - 1, as given by grid positions.
     */
    public static int selectedIndex;

    private CountDownTimer adTimer;

    // Shows an interstitial ad 15 seconds after the fragment is resumed.
    public void startAdTimer() {
        // Replaced on every resume, so onPause cancels the timer from the latest resume.
        adTimer = new CountDownTimer(1000 * 15, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // getActivity() and getResources() need an attached fragment, so the ad is shown
                // only while isAdded() holds.
                if(MakhrazListFragment.this.isAdded()) {
                    InterstitialAds.showInterstitial(getActivity(), getResources().getString(R.string.interstitial_ad_unit_id));
                }
            }
        }.start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.makhraz_list, container, false);

        AdView adView = view.findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ((MainActivity) getActivity()).setActionBarTitle(LearnArabicData.lessonTitles[4]);

        GridView makhrazListView = view.findViewById(R.id.makhrazItemListView);

        makhrazNames = new ArrayList<>();
        Collections.addAll(makhrazNames, LearnArabicData.makhrajTitles);

        MakhrazListAdapter makhrazListAdapter = new MakhrazListAdapter(getActivity(), makhrazNames);

        makhrazListView.setAdapter(makhrazListAdapter);

        makhrazListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Set before the transaction so the new fragment finds the right index when it
                // creates its view.
                selectedIndex = position;

                MakhrazItemFragment makhrazItemFragment = new MakhrazItemFragment();

                // Puts the detail screen in makhrazListLayout. The back stack entry named Makhraz
                // lets Back restore what was there before.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.makhrazListLayout, makhrazItemFragment).addToBackStack("Makhraz").commit();

            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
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
        // Cancelling here stops the interstitial from appearing after the screen is left. onResume
        // starts a fresh 15 seconds.
        adTimer.cancel();
    }

    @Override
    public void onResume() {

        super.onResume();
        startAdTimer();
    }
}
