// Stand-in for the ad service's banner: an empty frame that keeps the last request it was given;
// no network, nothing drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public AdRequest getRequest() {
        return request;
    }
}
