/*
 * When a bundled preview sound finishes, releases its player, clears the shared isReady flag and
 * sets the listen preference back to R.string.alarme_ses_dinle, so the next click in
 * AlarmSoundPreviewClickListener starts playback instead of trying to stop it.
 */
package com.melnetro.activty;

import android.media.MediaPlayer;

import com.melnetro.qiblacompass.R;

public final class AlarmSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AlarmSoundPreviewClickListener player;

    public AlarmSoundCompletionListener(AlarmSoundPreviewClickListener player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        GelismisAyarlar.AlarmSettingsFragment.isReady = false;
        player.settings.alarmListenPref.setSummary(
                GelismisAyarlar.AlarmSettingsFragment.hostActivity.getResources().getString(
                        R.string.alarme_ses_dinle
                )
        );
    }
}
