// Stand-in for the ad service's interstitial: no network, so an ad counts as loaded once loadAd ran,
// and showing it (b()) uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdRequest request;
    private a_2 listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void setAdListener(AdListener adListener) {
        a(adListener);
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    public a_2 getAdListener() {
        return listener;
    }

    // Is an ad loaded and not yet shown.
    public boolean a() {
        return request != null;
    }

    // Shows the loaded ad.
    public void b() {
        request = null;
    }
}
