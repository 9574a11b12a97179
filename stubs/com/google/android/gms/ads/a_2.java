// Stand-in for the ad service's listener type, under the short name this app's code uses; no ads
// are served.
package com.google.android.gms.ads;

public interface a_2 {
}
