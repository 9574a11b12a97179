/*
 * onCreate sets the layout, installs the toolbar and starts the banner load. It then applies a
 * font read from assets to the TextView and fills it with one constant string. onResume creates a
 * CountDownTimer that calls InterstitialAds.showInterstitial after 15 seconds, and onPause cancels
 * it. onDestroy acts on the interstitial that InterstitialAds keeps for all screens, which may be
 * null.
 */
package belmelix.android.com.learnarabic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Word practice screen with a fixed, numbered word list in one TextView and a banner ad. An
 * interstitial is requested 15 seconds after each resume, unless the screen is paused first.
 */
public class PracticeWordActivity extends AppCompatActivity {

    /**
     * Holds the timer from the latest startAdTimer. It is read only by onPause, which Android
     * always calls after onResume has set it.
     */
    private CountDownTimer adTimer;

    /**
     * Builds and starts a fresh timer on each call and stores it in adTimer; only the timer stored
     * last can be cancelled later.
     */
    public void startAdTimer() {
        adTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            // Runs after the countdown's full 15000 ms. The ad unit id comes from string
            // resources, so each screen asks for the same unit.
            public void onFinish() {
                InterstitialAds.showInterstitial(PracticeWordActivity.this, getResources().getString(R.string.interstitial_ad_unit_id));
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run first, because the findViewById lookups for the toolbar,
        // banner and text view depend on this layout.
        setContentView(R.layout.activity_practice_word);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar serves as the action bar; unlike the tabbed lesson screen, no up button is
        // enabled here.
        setSupportActionBar(toolbar);

        AdView adView;
        adView = findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().a();
        // Each onCreate sends a new banner request. The result arrives asynchronously, and nothing
        // here checks it.
        adView.loadAd(adRequest);


        // Loaded from the asset file on each onCreate; TitleAdapter loads the same file separately
        // for the letter grid.
        Typeface arabicFont = Typeface.createFromAsset(getAssets(),"fonts/SolaimanLipi.ttf");

        TextView wordText = findViewById(R.id.tvDetailWordPrac);
        wordText.setTypeface(arabicFont);

        // One compile-time constant: a leading newline, then groups of three lines, each group
        // closed by an empty line. Every piece ends with \n, which keeps the groups on separate
        // lines in the TextView.
        String wordList = "\n" +
                "\u09e7\u0964\n" +
                "\u0623\u064e \u062d\u064e\u062f\u0652 \n" +
                "\u09b9\u09be\u09ae\u09af\u09be \u09af\u09ac\u09b0 \u0986, \u09b9\u09be \u09a6\u09be\u09b2 \u09af\u09ac\u09b0 \u09b9\u09be\u09a6- \u0986\u09b9\u09be\u09a6\n" +
                "\n" +
                "\u09e8\u0964\n" +
                "\u0641\u064e\u0635\u064e\u0644\u0651\u0650\n" +
                "\u09ab\u09be \u09af\u09ac\u09b0 \u09ab\u09be, \u099a\u09cb\u09df\u09be \u09af\u09ac\u09b0 \u099a\u09be, \u09b2\u09be\u09ae \u09a4\u09be\u09b6\u09a6\u09c0\u09a6 \u09af\u09c7\u09b0 \u09b2\u09cd\u09b2\u09bf- \u09ab\u09be\u099a\u09be\u09b2\u09cd\u09b2\u09bf\n" +
                "\n" +
                "\u09e9\u0964\n" +
                "\u0634\u064e\u0627\u0646\u0650\u0626\u064e\u0643\u064e\n" +
                "\u09b6\u09bf\u09a8 \u0996\u09be\u09b2\u09bf \u0986\u09b2\u09bf\u09ab \u09af\u09ac\u09b0 \u09b6\u09be-\u0986, \u09a8\u09c1\u09a8 \u09af\u09c7\u09b0 \u09a8\u09bf, \u09b9\u09be\u09ae\u09af\u09be \u09af\u09ac\u09b0 \u0986, \u0995\u09be\u09ab \u09af\u09ac\u09b0 \u0995\u09be - \u09b6\u09be\u0986\u09a8\u09bf\u09df\u09be\u0995\u09be\n" +
                "\n" +
                "\u09ea\u0964\n" +
                "\u0631\u064e\u0628\u0651\u064e\u0646\u064e\u0627\n" +
                "\u09b0 \u09af\u09ac\u09b0 \u09b0\u09be, \u09ac\u09be \u09a4\u09be\u09b6\u09a6\u09c0\u09a6 \u09af\u09ac\u09b0 \u09ac\u09cd\u09ac\u09be, \u09a8\u09c1\u09a8 \u09af\u09ac\u09b0 \u09a8\u09be - \u09b0\u09be\u09ac\u09cd\u09ac\u09be\u09a8\u09be\n" +
                "\n" +
                "\u09eb\u0964\n" +
                "\u062a\u064e\u0642\u064e\u0628\u0651\u064e\u0644\u0652\n" +
                "\u09a4\u09be \u09af\u09ac\u09b0 \u09a4\u09be, \u0995\u09ab \u09af\u09ac\u09b0 \u0995\u09be, \u09ac\u09be \u09a4\u09be\u09b6\u09a6\u09c0\u09a6 \u09af\u09ac\u09b0 \u09ac\u09cd\u09ac\u09be, \u09b2\u09be\u09ae \u099c\u099c\u09ae \u09b2 - \u09a4\u09be\u0995\u09be\u09ac\u09cd\u09ac\u09be\u09b2\n" +
                "\n" +
                "\u09ec\u0964\n" +
                "\u0639\u064e\u0644\u0650\u064a\u0645\u064f\n" +
                "\u0986\u0987\u09a8 \u09af\u09ac\u09b0 \u0986, \u09b2\u09be\u09ae \u0987\u09df\u09be \u09af\u09c7\u09b0 \u09b2\u09bf, \u09ae\u09c0\u09ae \u09aa\u09c7\u09b6 \u09ae\u09c1 - \u0986\u09b2\u09c0\u09ae\u09c1\n" +
                "\n" +
                "\u09ed\u0964\n" +
                "\u0643\u064e\u0627\u0641\u0650\u0631\u0650\u064a\u0646\u064e\n" +
                "\u0995\u09be\u09ab \u0996\u09be\u09b2\u09bf \u0986\u09b2\u09bf\u09ab \u09af\u09ac\u09b0 \u0995\u09be\u0986, \u09ab\u09be \u09af\u09c7\u09b0 \u09ab\u09bf, \u09b0\u09be \u0987\u09df\u09be \u09af\u09c7\u09b0 \u09b0\u09c0, \u09a8\u09c1\u09a8 \u09af\u09ac\u09b0 \u09a8\u09be - \u0995\u09be\u09ab\u09c0\u09b0\u09c0\u09a8\u09be\n" +
                "\n" +
                "\u09ee\u0964\n" +
                "\u0623\u064e\u062e\u0652\u0637\u064e\u0623\u0652\u0646\u064e\u0627\n" +
                "\u09b9\u09be\u09ae\u09af\u09be \u0996 \u09af\u09ac\u09b0 \u0986\u0996, \u09a4\u09cb\u09df\u09be \u09af\u09ac\u09b0 \u09a4\u09be, \u09b9\u09be\u09ae\u09af\u09be \u09af\u09ac\u09b0 \u0986, \u09a8\u09c1\u09a8 \u09af\u09ac\u09b0 \u09a8\u09be - \u0986\u0996\u09a4\u09be\u0986\u09a8\u09be\n" +
                "\n" +
                "\u09ef\u0964\n" +
                "\u0642\u064e\u0628\u0652\u0644\u0650\u0646\u064e\u0627\n" +
                "\u0995\u09ab \u09ac\u09be \u09af\u09ac\u09b0 \u0995\u09be\u09ac, \u09b2\u09be\u09ae \u09af\u09c7\u09b0 \u09b2\u09bf, \u09a8\u09c1\u09a8 \u09af\u09ac\u09b0 \u09a8\u09be - \u0995\u09be\u09ac\u09b2\u09bf\u09a8\u09be\n" +
                "\n" +
                "\u09e7\u09e6\u0964\n" +
                "\u062a\u064f\u0632\u0650\u063a\u0652\n" +
                "\u09a4\u09be \u09aa\u09c7\u09b6 \u09a4\u09c1, \u09af\u09be\u09b9 \u0998\u09be\u0987\u09a8 \u09af\u09c7\u09b0 \u09af\u09bf\u0998 - \u09a4\u09c1\u09af\u09bf\u0998\n";

        // Set once in onCreate. Nothing changes the text later, so the list stays fixed for the
        // life of the activity.
        wordText.setText(wordList);

    }

    /**
     * Runs the shared-ad check before super.onDestroy. If no timer in any screen has finished,
     * getInterstitialAd returns null and only super runs.
     */
    @Override
    public void onDestroy(){

        // Show the interstitial if it has loaded, otherwise drop its listener
        if (InterstitialAds.getInterstitialAd() != null) {
            if (InterstitialAds.getInterstitialAd().a()) {
                InterstitialAds.getInterstitialAd().b();
            } else {
                InterstitialAds.getInterstitialAd().setAdListener(null);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Stops a pending request when the screen leaves the foreground; if the 15 seconds have
        // already passed, cancel has nothing left to stop.
        adTimer.cancel();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Each resume starts a new 15-second countdown; onPause cancels it.
        startAdTimer();
    }

}
