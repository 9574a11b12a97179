/*
 * onCreate sets the layout and makes the toolbar the action bar with an up button. It then builds
 * a TabPagerAdapter whose two fragments become the pager pages and whose titles become the tab
 * labels. The lifecycle methods run the same 15-second countdown to InterstitialAds that the other
 * lesson screens use, and onDestroy acts on the shared interstitial.
 */
package belmelix.android.com.learnarabic;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson screen with two tabs, each backed by its own fragment. An interstitial is requested 15
 * seconds after every resume, unless the activity is paused first.
 */
public class HarkotTanbinActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;

    private CountDownTimer timer;
    
    /**
     * Tabs appear in the order of the addFragment calls: position 0 is the first fragment with the
     * first title. All pages are added before the adapter is set.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HarakatSignFragment(), "হরকত");
        adapter.addFragment(new PhraseDetailFragment(), "তানবীন");
        viewPager.setAdapter(adapter);
    }

    public void startAdTimer() {
        timer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                InterstitialAds.showInterstitial(HarkotTanbinActivity.this, getResources().getString(R.string.interstitial_ad_unit_id));
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harkot_tanbin);

        setTitle(LearnArabicData.lessonTitles[6]);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above;
        // called earlier, it would be null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        // This needs the adapter already set on the pager; the tabs take their count and labels
        // from getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onDestroy() {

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
        // timer is set in onResume, which always precedes onPause, so it is not null here.
        timer.cancel();
    }

    @Override
    public void onResume(){
        super.onResume();
        startAdTimer();
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * fragments and titles grow together in addFragment, so one index names the same page in
         * both lists.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. FragmentPagerAdapter asks for it only when the fragment
            // manager does not already hold a fragment for that position.
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

}
