/*
 * Checks the home grid entries that launch separate activities instead of swapping a fragment into
 * MainActivity. Each test taps a home grid position and uses startNext to take the intent
 * MainActivity asked to start and build that activity. It then inspects the activity's title and
 * content. Positions 6, 10 and 11 lead to HarkotTanbinActivity, PracticeWordActivity and
 * PracticeSentenceActivity, and the helpers are imported from MainActivityTest.
 */
package belmelix.android.com.learnarabic;

import static belmelix.android.com.learnarabic.MainActivityTest.assertPageTexts;
import static belmelix.android.com.learnarabic.MainActivityTest.openHome;
import static belmelix.android.com.learnarabic.MainActivityTest.startNext;
import static belmelix.android.com.learnarabic.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The lessons that the home grid starts as activities of their own. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLessonTest {

    @Test
    public void harakatAndTanweenShowTwoTabsAndGoUpHome() {
        // startNext fails unless position 6 started exactly HarkotTanbinActivity, so a reordered
        // home grid is caught here first.
        HarkotTanbinActivity activity = startNext(openHome(6), HarkotTanbinActivity.class);
        assertEquals(LearnArabicData.lessonTitles[6], activity.getSupportActionBar().getTitle());

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("হরকত", tabs.getTabAt(0).getText());
        assertEquals("তানবীন", tabs.getTabAt(1).getText());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        // Page i is checked against texts[i], so the tab order, harakat first and tanween second,
        // must match the order of these data arrays.
        String[][] texts = {LearnArabicData.harakatSignNames, LearnArabicData.tanweenExamples};
        for (int i = 0; i < 2; i++) {
            View page = pages.getItem(i).getView();
            assertPageTexts(texts[i], page);
        }

        // Up is handled by going to the parent that the manifest names.
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
        // Clicking Up must be reported as handled; where the activity then goes is not checked
        // here.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    }

    @Test
    public void wordPracticeShowsItsNumberedList() {
        PracticeWordActivity activity = startNext(openHome(10), PracticeWordActivity.class);
        assertEquals("অনুশীলনী - শব্দ", activity.getSupportActionBar().getTitle());
        String words = text(activity.getWindow().getDecorView(), R.id.tvDetailWordPrac);
        // The list is numbered with Bengali digits, each number on its own line; starting with one
        // and containing ten shows that the numbering begins at one and reaches at least ten.
        assertTrue(words.startsWith("\n১।\n"));
        assertTrue(words.contains("\n১০।\n"));
    }

    @Test
    public void sentencePracticeShowsItsNumberedList() {
        PracticeSentenceActivity activity = startNext(openHome(11), PracticeSentenceActivity.class);
        assertEquals("অনুশীলনী - বাক্য", activity.getSupportActionBar().getTitle());
        String sentences = text(activity.getWindow().getDecorView(), R.id.tvDetailSentencePrac);
        assertTrue(sentences.startsWith("\n১।\n"));
        assertTrue(sentences.contains("\n১০।\n"));

        // Left before its fifteen seconds run out, the screen requests no interstitial.
        ReflectionHelpers.setStaticField(InterstitialAds.class, "interstitialAd", null);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        // Idling the full fifteen seconds after the pause lets any still pending timer fire, so a
        // null ad shows that pausing stopped the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(InterstitialAds.getInterstitialAd());
    }
}
