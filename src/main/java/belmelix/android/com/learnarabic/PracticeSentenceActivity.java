/*
 * Shows a fixed multi-line text in one TextView, drawn in a font loaded from the app's assets,
 * under a toolbar and a banner ad. onCreate does all the view work once. onResume and onPause run
 * a 15-second CountDownTimer that asks InterstitialAds for a new ad when it finishes, and
 * onDestroy acts on that shared ad if one has been created.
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

public class PracticeSentenceActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Null until the first onResume. startAdTimer overwrites it without cancelling the previous
     * timer and relies on onPause having cancelled it.
     */
    private CountDownTimer adTimer;

    public void startAdTimer() {
        adTimer = new CountDownTimer(15000, 1000) {
            // Ticks do nothing; only the 15000 ms total matters, so the 1000 ms interval has no
            // visible effect.
            public void onTick(long millisUntilFinished) {
            }
            // Runs once, on the main thread, after 15 uninterrupted seconds. The activity is
            // passed as the context, but InterstitialAds keeps only its application context.
            public void onFinish() {
                InterstitialAds.showInterstitial(PracticeSentenceActivity.this, getResources().getString(R.string.interstitial_ad_unit_id));
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout and
        // would return null otherwise.
        setContentView(R.layout.activity_practice_sentence);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        AdView adView;
        adView = findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().a();
        // The banner loads asynchronously, and no listener is set, so failures are not reported
        // here.
        adView.loadAd(adRequest);

        // The font file must exist under assets/fonts. createFromAsset throws if it cannot be
        // found, which ends onCreate with an exception.
        Typeface arabicFont = Typeface.createFromAsset(getAssets(),"fonts/SolaimanLipi.ttf");

        TextView sentenceText = findViewById(R.id.tvDetailSentencePrac);
        // The TextView draws all of the text below in this font rather than the system default.
        sentenceText.setTypeface(arabicFont);

        // The concatenated string literals form one compile-time constant. The text opens with a
        // newline and then repeats groups of three lines, each group followed by an empty line; an
        // edit that drops a \n merges neighbouring lines.
        String sentenceList ="\n" +
                "\u09e7\u0964\n" +
                "\u0625\u0650\u0646\u0651\u064e\u0627\u0653 \u0623\u064e\u0639\u0652\u0637\u064e\u064a\u0652\u0646\u064e\u0670\u0643\u064e \u0671\u0644\u0652\u0643\u064e\u0648\u0652\u062b\u064e\u0631\u064e\n" +
                "\u0987\u09a8\u09a8\u09be  \u0986'\u09a4\u09be\u0987\u09a8\u09be \u0995\u09be\u09b2 \u0995\u09be\u0989\u099b\u09be\u09b0\n" +
                "\n" +
                "\u09e8\u0964\n" +
                "\u0641\u064e\u0635\u064e\u0644\u0651\u0650 \u0644\u0650\u0631\u064e\u0628\u0651\u0650\u0643\u064e \u0648\u064e\u0671\u0646\u0652\u062d\u064e\u0631\u0652\n" +
                "\u09ab\u09be'\u099a\u09be\u09b2\u09cd\u09b2\u09bf \u09b2\u09bf \u09b0\u09be\u09ac\u09cd\u09ac\u09bf\u0995\u09be \u0993\u09df\u09be\u09a8\u09b9\u09be\u09b0\n" +
                "\n" +
                "\u09e9\u0964\n" +
                "\u0625\u0650\u0646\u0651\u064e \u0634\u064e\u0627\u0646\u0650\u0626\u064e\u0643\u064e \u0647\u064f\u0648\u064e \u0671\u0644\u0652\u0623\u064e\u0628\u0652\u062a\u064e\u0631\u064f\n" +
                "\u0987\u09a8\u09a8\u09be \u09b6\u09be\u0986\u09a8\u09bf\u09df\u09be\u0995\u09be \u09b9\u09c1\u0986\u09b2 \u0986\u09ac\u09a4\u09be\u09b0\n" +
                "\n" +
                "\u09ea\u0964\n" +
                "\u0642\u064f\u0644\u0652 \u0647\u064f\u0648\u064e \u0627\u064e\u0644\u0644\u0651\u064e\u0647\u064f \u0623\u064e \u062d\u064e\u062f\u0652\n" +
                "\u0995\u09c1\u09b2 \u09b9\u09c1\u09df\u09be\u09b2\u09cd\u09b2\u09be\u09b9\u09c1 \u0986\u09b9\u09be\u09a6\n" +
                "\n" +
                "\u09eb\u0964\n" +
                "\u0642\u064f\u0644 \u0623\u064e\u0639\u0648\u0630\u064f \u0628\u0650\u0631\u064e\u0628\u0651\u0650 \u0627\u0644\u0646\u0651\u0627\u0633\u0650\n" +
                "\u0995\u09c1\u09b2 \u0986'\u0989\u09af\u09c1 \u09ac\u09bf\u09b0\u09be\u09ac\u09cd\u09ac\u09bf\u09a8 \u09a8\u09be\u0986\u09b8\n" +
                "\n" +
                "\u09ec\u0964\n" +
                "\u0645\u0650\u0646\u064e \u0627\u0644\u062c\u0650\u0646\u0651\u064e\u0629\u0650 \u0648\u064e\u0627\u0644\u0646\u0651\u0627\u0633\u0650\n" +
                "\u09ae\u09bf\u09a8\u09be\u09b2 \u099c\u09bf\u09a8\u09cd\u09a8\u09be\u09a4\u09bf \u0993\u09df\u09be\u09a8\u09cd\u09a8\u09be\u09b8\n" +
                "\n" +
                "\u09ed\u0964\n" +
                "\u0641\u0650\u0649 \u062c\u0650\u064a\u062f\u0650\u0647\u064e\u0627 \u062d\u064e\u0628\u0652\u0644\u064c \u0645\u0651\u0650\u0646 \u0645\u0651\u064e\u0633\u064e\u062f\u064d\u06ed\n" +
                "\u09ab\u09c0 \u09af\u09c0\u09a6\u09bf \u09b9\u09be \u09b9\u09be\u09ac\u09b2\u09c1\u09ae \u09ae\u09bf\u09ae\u09cd\u09ae\u09be\u09b8\u09be\u09a6\n" +
                "\n" +
                "\u09ee\u0964\n" +
                "\u0642\u064f\u0644\u0652 \u064a\u064e\u0670\u0653\u0623\u064e\u064a\u0651\u064f\u0647\u064e\u0627 \u0671\u0644\u0652\u0643\u064e\u0670\u0641\u0650\u0631\u064f\u0648\u0646\u064e\n" +
                "\u0995\u09c1\u09b2 \u0987\u09df\u09be\u0986 \u0986\u0987\u0989\u09b9\u09be\u09b2 \u0995\u09be\u0986\u09ab\u09bf\u09b0\u09c1\u09a8\n" +
                "\n" +
                "\u09ef\u0964\n" +
                "\u0641\u064e\u062c\u064e\u0639\u064e\u0644\u064e\u0647\u064f\u0645\u0652 \u0643\u064e\u0639\u064e\u0635\u0652\u0641\u064d \u0645\u0651\u064e\u0623\u0652\u0643\u064f\u0648\u0644\u064d\u06ed\n" +
                "\u09ab\u09be\u099c\u09be\u0986\u09b2\u09be\u09b9\u09c1\u09ae \u0995\u09be\u0986\u099a\u09ab\u09bf\u09ae \u09ae\u09be'\u0995\u09c2\u09b2\n" +
                "\n" +
                "\u09e7\u09e6\u0964\n" +
                "\u0631\u064e\u0628\u0651\u064e\u0646\u064e\u0627 \u062a\u064e\u0642\u064e\u0628\u0651\u064e\u0644\u0652 \u0645\u0650\u0646\u0651\u064e\u0627 \u0625\u0650\u0646\u0651\u064e\u0643\u064e \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f \u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f\n" +
                "\u09b0\u09be\u09ac\u09cd\u09ac\u09be\u09a8\u09be \u09a4\u09be\u0995\u09be\u09ac\u09cd\u09ac\u09be\u09b2 \u09ae\u09bf\u09a8\u09cd\u09a8\u09be \u0987\u09a8\u09cd\u09a8\u09be\u0995\u09be \u0986\u09a8\u09cd\u09a4\u09be\u09b8 \u09b8\u09be\u09ae\u09bf\u0989\u09b2 \u0986\u09b2\u09c0\u09ae\n";

        // The whole text goes into one TextView at once, so the view's own layout decides how long
        // lines wrap.
        sentenceText.setText(sentenceList);


    }


    /**
     * The shared interstitial is created only inside InterstitialAds.showInterstitial, which is
     * reached from a finished timer. It stays null if no screen's timer has yet run to the end.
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
        // Cancelling discards the time already counted: a screen paused at 10 seconds needs a full
        // 15 more after resuming before the next request.
        adTimer.cancel();
    }

    @Override
    public void onResume(){
        super.onResume();
        startAdTimer();
    }

}
