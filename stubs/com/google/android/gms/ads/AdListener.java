// Stand-in for the ad service's AdListener: the two callbacks this app overrides, doing nothing.
package com.google.android.gms.ads;

public abstract class AdListener implements a_2 {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
