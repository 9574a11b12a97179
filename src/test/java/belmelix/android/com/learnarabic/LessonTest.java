/*
 * Exercises the lessons that open inside MainActivity's listLayout: the alphabet grid with audio,
 * the text-only lessons, the letter-forms web page and the makhraj grid with its playable detail
 * page. Before each test, a media info provider records every data source handed to a MediaPlayer
 * in played. clip() builds the same kind of data source for a named asset, so tests can compare
 * the exact clips played, in order. After each test the data source transform is reset.
 */
package belmelix.android.com.learnarabic;

import static belmelix.android.com.learnarabic.MainActivityTest.assertPageTexts;
import static belmelix.android.com.learnarabic.MainActivityTest.idle;
import static belmelix.android.com.learnarabic.MainActivityTest.openHome;
import static belmelix.android.com.learnarabic.MainActivityTest.tap;
import static belmelix.android.com.learnarabic.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The lessons opened in MainActivity from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * This list is filled by the media info provider in the order players receive their sources,
     * and the audio assertions read it.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordPlayedClips() {
        // A clip is told by its offset in the resource apk, which differs for every asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // A 1000 ms duration with no preparation delay lets a clip finish after one second of
            // looper time, which the makhraj test relies on when it idles two seconds.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void reset() {
        // Clears the static transform set in recordPlayedClips so it does not carry over into
        // other tests.
        DataSource.reset();
    }

    /**
     * Opens the asset only to read its start offset and closes the descriptor again; the result
     * equals what the provider recorded when that asset was played.
     */
    private static DataSource clip(MainActivity activity, String asset) throws Exception {
        try (AssetFileDescriptor fd = activity.getAssets().openFd(asset)) {
            return DataSource.toDataSource(String.valueOf(fd.getStartOffset()));
        }
    }

    private static String title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void alphabetShowsAndPlaysTheTappedLetter() throws Exception {
        MainActivity activity = openHome(0);
        assertEquals(LearnArabicData.lessonTitles[0], title(activity));
        GridView grid = activity.findViewById(R.id.itemListView);
        // There are 29 cells, one per letter.
        assertEquals(29, grid.getAdapter().getCount());

        tap(grid, 3);
        assertEquals(LearnArabicData.arabicLetters[3], text(activity.getWindow().getDecorView(), R.id.tvBarnomalaSelected));
        assertEquals(LearnArabicData.letterNamesBengali[3], text(activity.getWindow().getDecorView(), R.id.tvBarnomalaBanglaSelected));
        // The second tap comes while the first clip still plays.
        tap(grid, 28);
        assertEquals(LearnArabicData.arabicLetters[28], text(activity.getWindow().getDecorView(), R.id.tvBarnomalaSelected));
        assertEquals(LearnArabicData.letterNamesBengali[28], text(activity.getWindow().getDecorView(), R.id.tvBarnomalaBanglaSelected));
        // Grid position n plays asset n+1, so tapping 3 gives 4.mp3 and tapping 28 gives 29.mp3.
        // Finding both entries shows that the second tap started its own clip even though the
        // first was still playing.
        assertEquals(List.of(clip(activity, "4.mp3"), clip(activity, "29.mp3")), played);
    }

    @Test
    public void textLessonsShowTheirTitleAndThreeTexts() {
        // Positions are paired index by index with the arrays below, so the two arrays must stay
        // the same length.
        int[] positions = {1, 3, 5, 7, 8, 9};
        String[][] texts = {LearnArabicData.tashdidDescriptions, LearnArabicData.qalqalahRules, LearnArabicData.maddExamples,
                LearnArabicData.maddTypes, LearnArabicData.sukunDescriptions, LearnArabicData.ghunnahRules};
        for (int i = 0; i < positions.length; i++) {
            // A fresh activity for each position, so every lesson is reached from the home grid.
            MainActivity activity = openHome(positions[i]);
            View page = activity.findViewById(R.id.listLayout);
            assertEquals(LearnArabicData.lessonTitles[positions[i]], title(activity));
            assertPageTexts(texts[i], page);
        }
    }

    @Test
    public void textLessonWithUnknownOrNoKeyStaysEmpty() {
        Bundle unknown = new Bundle();
        // First a key the fragment does not know, then an empty bundle with no key at all; both
        // must leave the three texts empty.
        unknown.putString("Key", "Tajweed");
        for (Bundle arguments : new Bundle[] {unknown, new Bundle()}) {
            // Position 2 is opened only to set a known title; replacing its page must leave that
            // title unchanged.
            MainActivity activity = openHome(2);
            Fragment page = new TopicDetailFragment();
            page.setArguments(arguments);
            // commitNow runs the replacement at once, so page.getView() exists for the checks.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.listLayout, page).commitNow();

            assertEquals(LearnArabicData.lessonTitles[2], title(activity));
            assertPageTexts(new String[] {"", "", ""}, page.getView());
        }
    }

    @Test
    public void letterFormsPageLoadsItsAsset() throws Exception {
        MainActivity activity = openHome(2);
        assertEquals(LearnArabicData.lessonTitles[2], title(activity));
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/arabicletters.html", shadowOf(webView).getLastLoadedUrl());

        try (InputStream page = activity.getAssets().open("arabicletters.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            for (String name : LearnArabicData.letterNamesBengali) {
                // Every Bengali letter name must appear as its own table cell in the asset that
                // the page loads.
                assertTrue(name, html.contains("<td>" + name + "</td>"));
            }
        }
    }

    @Test
    public void makhrajPageShowsItsLettersAndPlaysItsClip() throws Exception {
        MainActivity activity = openHome(4);
        assertEquals(LearnArabicData.lessonTitles[4], title(activity));
        GridView grid = activity.findViewById(R.id.makhrazItemListView);
        // The makhraj grid has 17 entries.
        assertEquals(17, grid.getAdapter().getCount());

        for (int index : new int[] {0, 4}) {
            tap(grid, index);
            View page = activity.findViewById(R.id.listLayout);
            assertEquals(LearnArabicData.makhrajTitles[index], text(page, R.id.makhrazHeader));
            assertEquals(LearnArabicData.letterPronunciations[index], text(page, R.id.makhrazBornoBangla));
            assertEquals(LearnArabicData.letterGroups[index], text(page, R.id.makhrazBornoArabic));
            assertEquals(LearnArabicData.makhrajDescriptions[index], text(page, R.id.tvUccharon));

            ImageView button = page.findViewById(R.id.ivMakhrazPlayPause);
            assertEquals(R.drawable.play_circle, shadowOf(button.getDrawable()).getCreatedFromResId());
            button.performClick();
            assertEquals(R.drawable.pause_circle, shadowOf(button.getDrawable()).getCreatedFromResId());
            // Entry i plays m(i+1).mp3, so index 4 plays m5.mp3; the last recorded source is the
            // one this click just started.
            assertEquals(clip(activity, "m" + (index + 1) + ".mp3"), played.get(played.size() - 1));
            // With the 1000 ms clip, two seconds of looper time finish playback, and the icon must
            // switch back to play.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(R.drawable.play_circle, shadowOf(button.getDrawable()).getCreatedFromResId());

            // Back returns to the makhraj grid, so the next index is tapped on the same grid view.
            activity.onBackPressed();
            idle();
        }
    }
}
