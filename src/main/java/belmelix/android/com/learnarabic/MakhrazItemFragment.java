/*
 * Shows the makhraj entry picked by MakhrazListFragment.selectedIndex, which the list fragment
 * sets before swapping this fragment in, and plays that entry's audio clip on demand. The same
 * index selects the title, pronunciation, letter group and description from parallel
 * LearnArabicData arrays, and also the clip file name. A single MediaPlayer field is swapped for a
 * fresh one when a clip ends or when a new tap interrupts playback, and the play/pause icon
 * follows it. onDestroy stops and releases whichever player is current.
 */
package belmelix.android.com.learnarabic;

import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MakhrazItemFragment extends Fragment {

    /**
     * Created with the fragment. playClip replaces it with a new instance instead of reusing a
     * released one.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private ImageView playPauseButton;

    // Plays the audio clip "m<index + 1>.mp3" from the assets.
    public void playClip(final int index) {

        // Clip files are numbered from 1 while indices start at 0, so index 0 plays m1.mp3 and
        // index 4 plays m5.mp3.
        int clipNumber = index + 1;

        try {

            AssetFileDescriptor afd = getContext().getAssets().openFd("m" + clipNumber + ".mp3");

            // A player that is still playing already has a data source, and setDataSource on it
            // would throw. So it is released and replaced with an idle player first.
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();

                playPauseButton.setImageResource(R.drawable.pause_circle);
            }


            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            mediaPlayer.prepare();
            mediaPlayer.start();

            // The completion handler releases the finished player, installs a new idle one for the
            // next tap, and sets the icon back to play.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();

                    playPauseButton.setImageResource(R.drawable.play_circle);
                }
            });

        }
        catch (Exception e) {
            // Failures from opening the asset or preparing the player are only printed, so a
            // missing clip leaves the screen silent without crashing.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.makhraz_item_view, container, false);

        AdView adView = view.findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");

        TextView tvMakhrazHeader = view.findViewById(R.id.makhrazHeader);

        TextView tvMakhrazBorno = view.findViewById(R.id.makhrazBornoBangla);
        TextView tvMakhrazBornoArabic = view.findViewById(R.id.makhrazBornoArabic);

        TextView tvUccharon = view.findViewById(R.id.tvUccharon);

        playPauseButton = view.findViewById(R.id.ivMakhrazPlayPause);
        playPauseButton.setImageResource(R.drawable.play_circle);

        // Read once while the view is built. It is final, so the click listener plays this entry's
        // clip even if selectedIndex changes later.
        final int makhrazIndex = MakhrazListFragment.selectedIndex;

        tvMakhrazHeader.setText(LearnArabicData.makhrajTitles[makhrazIndex]);

        tvMakhrazBorno.setText(LearnArabicData.letterPronunciations[makhrazIndex]);
        tvMakhrazBorno.setTypeface(type);

        tvMakhrazBornoArabic.setText(LearnArabicData.letterGroups[makhrazIndex]);
        tvMakhrazBornoArabic.setTypeface(type);

        tvUccharon.setText(LearnArabicData.makhrajDescriptions[makhrazIndex]);
        tvUccharon.setTypeface(type);

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches to pause before playback starts. The completion handler in
                // playClip switches it back to play.
                playPauseButton.setImageResource(R.drawable.pause_circle);
                playClip(makhrazIndex);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // stop is called only while playing, but release is called in every case. The field always
        // holds a player, either from the initializer or from playClip.
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();

        super.onDestroy();
    }
}
