package app.prayer.task;

import android.media.MediaPlayer;

import com.melnetro.activty.Ezan_Activity;

/**
 * Stops playback and closes the activity once the sound has finished.
 */
public final class PlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    public final Ezan_Activity activity;
    public PlaybackCompleteListener(Ezan_Activity EA) {
        this.activity = EA;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer2) {
        mediaPlayer2.stop();
        activity.finish();
    }



}
