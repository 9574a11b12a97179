/*
 * Displays the bundled arabicletters.html page in a zoomable WebView under a banner ad, and
 * schedules an interstitial ad while the fragment is on screen. Each onResume starts a fresh
 * 15-second CountDownTimer and each onPause cancels it, so the interstitial appears only after 15
 * uninterrupted seconds, and coming back restarts the full count. onDestroy works on the shared
 * interstitial held by InterstitialAds before the fragment goes away.
 */
package belmelix.android.com.learnarabic;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;

public class ArabicLettersFragment extends Fragment {

    private WebView webView;
    private CountDownTimer adTimer;

    // Shows an interstitial ad 15 seconds after the fragment is resumed.
    public void startAdTimer() {
        // The timer runs 15000 ms with 1000 ms ticks, and onTick does nothing, so only onFinish
        // matters. The field is reassigned on every call, so onPause always cancels the timer from
        // the latest resume.
        adTimer = new CountDownTimer(1000 * 15, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // getActivity() and getResources() need an attached fragment.
                if(ArabicLettersFragment.this.isAdded()) {
                    InterstitialAds.showInterstitial(getActivity(), getResources().getString(R.string.interstitial_ad_unit_id));
                }
            }
        }.start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview, container, false);

        AdView adView = view.findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ((MainActivity) getActivity()).setActionBarTitle(LearnArabicData.lessonTitles[2]);

        webView = view.findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl("file:///android_asset/arabicletters.html");
        return view;
    }

    @Override
    public void onDestroy() {
        // The null check guards both branches below against a missing shared interstitial.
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
        // adTimer is assigned by startAdTimer in onResume, which always runs before onPause, so it
        // is non-null here.
        adTimer.cancel();
    }

    @Override
    public void onResume() {

        super.onResume();
        startAdTimer();
    }
}
