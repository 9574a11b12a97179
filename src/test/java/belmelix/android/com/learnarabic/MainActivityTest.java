/*
 * Holds the helpers that the other lesson tests import statically, plus checks of the launcher
 * screen and of back navigation. openHome starts MainActivity and taps a home grid cell. tap and
 * idle drain the main looper so fragment transactions and posted work have run before any
 * assertion. startNext turns the intent a screen asked to start into a running activity, and text
 * and assertPageTexts read TextViews by id.
 */
package belmelix.android.com.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher activity and taps position N of the home grid. */
    static MainActivity openHome(int position) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A tap either replaces the fragment in listLayout or requests another activity; the idle
        // inside tap makes the result visible before the caller looks.
        tap((GridView) activity.findViewById(R.id.itemListView), position);
        return activity;
    }

    static void tap(GridView grid, int position) {
        shadowOf(grid).performItemClick(position);
        // Without draining the looper, a committed transaction may not have run yet, and lookups
        // by id would still find the old page.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for, as the system would. */
    static <T extends AppCompatActivity> T startNext(AppCompatActivity from, Class<T> expected) {
        // Takes the oldest recorded start request; if the activity asked to start nothing, intent
        // is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and fragments are in place.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The three texts of a single_page_style_view page. */
    static void assertPageTexts(String[] expected, View page) {
        // The texts follow the page's order of detail, pronunciation and example, so expected
        // needs at least three entries.
        assertEquals(expected[0], text(page, R.id.tvDetailText));
        assertEquals(expected[1], text(page, R.id.tvPronounceDetailText));
        assertEquals(expected[2], text(page, R.id.tvExampleDetailText));
    }

    @Test
    public void launcherShowsToolbarAndHomeGrid() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar serves as the action bar, so the title set through setActionBarTitle must
        // appear on the toolbar.
        activity.setActionBarTitle("title");
        assertEquals("title", toolbar.getTitle());

        GridView grid = activity.findViewById(R.id.itemListView);
        // There are twelve home entries, indexes 0 to 11, and each cell shows lessonTitles at its
        // position.
        assertEquals(12, grid.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
            assertEquals(LearnArabicData.lessonTitles[i], cell.getText().toString());
        }
    }

    @Test
    public void backReturnsToHomeGridAndFromMakhrajPageToMakhrajGrid() {
        // Position 4 is the makhraj lesson, and its grid sits inside listLayout.
        MainActivity activity = openHome(4);
        GridView makhrajGrid = activity.findViewById(R.id.makhrazItemListView);
        tap(makhrajGrid, 2);
        assertEquals(LearnArabicData.makhrajTitles[2], text(activity.findViewById(R.id.listLayout), R.id.makhrazHeader));

        activity.onBackPressed();
        idle();
        // The first back removes only the makhraj detail page; assertSame shows that the same grid
        // view is found again.
        assertNull(activity.findViewById(R.id.makhrazHeader));
        assertSame(makhrajGrid, activity.findViewById(R.id.makhrazItemListView));

        activity.onBackPressed();
        idle();
        // The second back leaves the makhraj lesson and brings back the home grid with its twelve
        // entries.
        assertNull(activity.findViewById(R.id.makhrazItemListView));
        GridView home = activity.findViewById(R.id.itemListView);
        assertEquals(12, home.getAdapter().getCount());
    }
}
