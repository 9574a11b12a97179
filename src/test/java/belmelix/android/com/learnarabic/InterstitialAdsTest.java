/*
 * Follows the shared interstitial through a lesson's life: the banner request when the lesson
 * opens, the interstitial loaded after fifteen seconds, showing it when the lesson is left, and a
 * lesson left too early. Both lessons in the test run in the same MainActivity, so the second part
 * also shows how the ad state carries over between lessons.
 */
package belmelix.android.com.learnarabic;

import static belmelix.android.com.learnarabic.MainActivityTest.idle;
import static belmelix.android.com.learnarabic.MainActivityTest.openHome;
import static belmelix.android.com.learnarabic.MainActivityTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {

    @Test
    public void lessonLoadsBannerAndShowsInterstitialLoadedAfterFifteenSecondsOnDestroy() {
        MainActivity activity = openHome(1);
        assertNotNull(((AdView) activity.findViewById(R.id.adViewMain)).getRequest());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        InterstitialAd interstitial = InterstitialAds.getInterstitialAd();
        // a() is true while an ad is loaded and not yet shown; b() clears it.
        assertTrue(interstitial.a());
        assertNotNull(interstitial.getAdListener());

        // Back destroys the lesson, which shows the loaded ad.
        activity.onBackPressed();
        idle();
        // The ad was shown, so nothing is loaded any more, but the listener set at load time
        // remains.
        assertFalse(interstitial.a());
        assertNotNull(interstitial.getAdListener());

        // Left before its timer ran out, a lesson finds no ad loaded and drops the listener.
        tap((GridView) activity.findViewById(R.id.itemListView), 3);
        activity.onBackPressed();
        idle();
        assertFalse(interstitial.a());
        // This is checked on the object captured earlier, so the lesson cleared the listener of
        // that same shared interstitial.
        assertNull(interstitial.getAdListener());
    }
}
