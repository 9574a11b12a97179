/*
 * Keeps one static InterstitialAd shared by every screen. showInterstitial creates it on first use
 * and then loads a new ad, and the screens' onDestroy methods read it back through
 * getInterstitialAd. Nothing here displays the ad.
 */
package belmelix.android.com.learnarabic;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAds {

    private static InterstitialAd interstitialAd;

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    // Creates the shared interstitial once, then requests a new ad
    public static void showInterstitial(Context context, String adUnitId){
        if(interstitialAd == null){
            // The application context keeps the static instance from holding on to the calling
            // activity. The ad unit id is fixed at this first creation.
            interstitialAd = new InterstitialAd(context.getApplicationContext());
            interstitialAd.setAdUnitId(adUnitId);
        }

        requestAd();

    }

    public static void requestAd(){
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
    }


}
