/*
 * Fills a GridView of letters through TitleAdapter; a tap shows the letter and its Bengali name
 * from LearnArabicData and plays the matching MP3 asset. The mediaPlayer field is shared by
 * playSound, its completion listener and onDestroy. onResume starts a 15-second countdown that
 * ends in InterstitialAds.showInterstitial, and onPause cancels it, so only 15 unbroken seconds on
 * screen lead to a request.
 */
package belmelix.android.com.learnarabic;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class BarnomalaFragment extends Fragment{

    /**
     * Swapped for a new instance after each release in playSound or its completion listener, so
     * the next tap gets a player it can use.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Rebuilt as a new list on every onCreateView, so recreating the view does not append the
     * letters twice.
     */
    public static ArrayList<String> barnomalaNames;
    private CountDownTimer adTimer;

    public void startAdTimer() {
        adTimer = new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // getActivity and getResources need an attached fragment, hence the isAdded check.
                if(isAdded())
                    InterstitialAds.showInterstitial(getActivity(), getResources().getString(R.string.interstitial_ad_unit_id));
            }
        }.start();
    }

    /**
     * Position 0 opens 1.mp3 and position 5 opens 6.mp3. A missing asset ends in the catch below,
     * and nothing plays.
     */
    public void playSound(int position) {
        // Sound assets are numbered from 1
        int sound = position + 1;
        try {
            AssetFileDescriptor assetFileDescriptor = getContext().getAssets().openFd( sound + ".mp3");

            // A sound that is still playing is cut off so the new one starts at once; a player
            // that has finished was already replaced by the completion listener.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }

            // The descriptor refers to the packaged file as a whole, so the start offset and
            // length pick out just this asset.
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.barnomala_list,
                container, false);

        AdView adView;
        adView = rootView.findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().a();
        adView.loadAd(adRequest);


        GridView gridView = rootView.findViewById(R.id.itemListView);
        final TextView selectedText = rootView.findViewById(R.id.tvBarnomalaSelected);
        final TextView selectedBanglaText = rootView.findViewById(R.id.tvBarnomalaBanglaSelected);

        ( (MainActivity)getActivity() ).setActionBarTitle(LearnArabicData.lessonTitles[0]);

        barnomalaNames = new ArrayList<String>();
        Collections.addAll(barnomalaNames, LearnArabicData.arabicLetters );

        // TitleAdapter counts barnomalaNames but draws its text from
        // LearnArabicData.arabicLetters; here both come from the same array, so they match.
        gridView.setAdapter(new TitleAdapter(getActivity(), barnomalaNames));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("ArabicLearn", "onItemClick: ArabicBarnomala");

                // Position indexes arabicLetters and letterNamesBengali in parallel, so the
                // Bengali array needs an entry for every letter.
                selectedText.setText(LearnArabicData.arabicLetters[position]);
                selectedBanglaText.setText(LearnArabicData.letterNamesBengali[position]);
                playSound(position);
            }
        });

        return rootView;
    }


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
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Cancelling keeps the request from firing while the fragment is off screen; the next
        // onResume begins the 15 seconds anew.
        adTimer.cancel();
    }

    @Override
    public void onResume(){
        super.onResume();
        startAdTimer();
    }

}
