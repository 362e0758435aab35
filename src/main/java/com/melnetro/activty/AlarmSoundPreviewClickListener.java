/*
 * Toggles an audible preview of the alarm for the prayer and day selected in GelismisAyarlar. The
 * static isReady flag holds the state: when false a click starts playback and sets the preference
 * title to the stop text, when true a click stops playback and restores the listen text. Stored
 * sound type 0 plays a bundled ezan MP3 through the static MediaPlayer; any other type plays a URI
 * through RingtoneManager. previewSoundKind records which of the two was started so the stop click
 * knows what to release, and AlarmSoundCompletionListener clears the flag when an MP3 ends.
 */
package com.melnetro.activty;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.melnetro.qiblacompass.R;

public final class AlarmSoundPreviewClickListener implements Preference.OnPreferenceClickListener {
    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmSoundPreviewClickListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            // isReady false means nothing is playing, so this click starts a preview.
            if(!GelismisAyarlar.AlarmSettingsFragment.isReady) {
                FragmentActivity activity = GelismisAyarlar.AlarmSettingsFragment.hostActivity;
                if(GelismisAyarlar.AlarmSettingsFragment.getAlarmSoundType(GelismisAyarlar.prayerId,activity,GelismisAyarlar.dayIndex) == 0) {
                    // 0 tells the stop branch that a MediaPlayer, not a ringtone, was started.
                    GelismisAyarlar.previewSoundKind = 0;
                    activity = GelismisAyarlar.AlarmSettingsFragment.hostActivity;
                    int ezanSesIndex = GelismisAyarlar.AlarmSettingsFragment.getEzanSound(GelismisAyarlar.prayerId,activity,GelismisAyarlar.dayIndex);
                    // Ezan index 0 to 4 picks an asset, e.g. 2 plays ikindi.mp3; any other index
                    // keeps the default sabah.mp3.
                    String assetFileName = "sabah.mp3";
                    switch (ezanSesIndex) {
                        case 0:
                            assetFileName = "sabah.mp3";
                            break;
                        case 1:
                            assetFileName = "ogle.mp3";
                            break;
                        case 2:
                            assetFileName = "ikindi.mp3";
                            break;
                        case 3:
                            assetFileName = "aksam.mp3";
                            break;
                        case 4:
                            assetFileName = "yatsi.mp3";
                            break;
                    }
                    GelismisAyarlar.player = new MediaPlayer();
                    AssetManager assetManager = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getAssets();
                    // The descriptor's offset and length locate the file inside the app package,
                    // and it can be closed once setDataSource has been handed them.
                    AssetFileDescriptor assetFileDescriptor = assetManager.openFd(assetFileName);
                    GelismisAyarlar.player.setDataSource(assetFileDescriptor.getFileDescriptor(),
                            assetFileDescriptor.getStartOffset(),
                            assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    // prepare blocks until the player is ready; any failure goes to the outer
                    // catch, which resets the title and flag.
                    GelismisAyarlar.player.prepare();
                    GelismisAyarlar.player.setLooping(false);
                    GelismisAyarlar.player.start();
                    // Attached after start; it clears isReady and resets the title when the
                    // non-looping preview ends.
                    GelismisAyarlar.player.setOnCompletionListener(new AlarmSoundCompletionListener(this));
                }
                else {
                    // 1 tells the stop branch to stop the static ringtone.
                    GelismisAyarlar.previewSoundKind = 1;
                    activity = GelismisAyarlar.AlarmSettingsFragment.hostActivity;
                    String alarmSesContent = GelismisAyarlar.AlarmSettingsFragment.getAlarmSound(GelismisAyarlar.prayerId,activity,GelismisAyarlar.dayIndex);
                    // With an empty stored sound nothing plays, yet isReady and the stop title are
                    // still set below, so the next click takes the stop path.
                    if(alarmSesContent.trim().length() > 0) {
                        activity = GelismisAyarlar.AlarmSettingsFragment.hostActivity;
                        String alarmMusicPath = GelismisAyarlar.AlarmSettingsFragment.getAlarmSoundContent(GelismisAyarlar.prayerId,activity,GelismisAyarlar.dayIndex);
                        // A non-empty content value is used as the URI; otherwise the stored sound
                        // string itself is parsed.
                        if(alarmMusicPath.trim().length() > 0) {
                            Uri alarmSound = Uri.parse(alarmMusicPath);
                            Ringtone ringtone = RingtoneManager.getRingtone(GelismisAyarlar.AlarmSettingsFragment.hostActivity, alarmSound);
                            GelismisAyarlar.ringtone = ringtone;
                            // getRingtone returns null for a URI it cannot play, in which case
                            // nothing is played but the null is still stored.
                            if (ringtone != null) {
                                ringtone.play();
                            }
                        }
                        else {
                            Uri alarmSound = Uri.parse(alarmSesContent);
                            Ringtone ringtone = RingtoneManager.getRingtone(GelismisAyarlar.AlarmSettingsFragment.hostActivity, alarmSound);
                            GelismisAyarlar.ringtone = ringtone;
                            if (ringtone != null) {
                                ringtone.play();
                            }
                        }
                    }
                }
                // Reached only when the start path threw nothing.
                GelismisAyarlar.AlarmSettingsFragment.isReady = true;
                settings.alarmListenPref.setSummary(
                        GelismisAyarlar.AlarmSettingsFragment.hostActivity.getResources().getString(
                                R.string.alarme_ses_kapat
                        )
                );
            }
            else {
                settings.alarmListenPref.setSummary(
                        GelismisAyarlar.AlarmSettingsFragment.hostActivity.getResources().getString(
                                R.string.alarme_ses_dinle
                        )
                );
                // previewSoundKind selects what to stop; the MediaPlayer is released rather than
                // paused, and the next start creates a fresh one.
                if(GelismisAyarlar.previewSoundKind == 0) {
                    if(GelismisAyarlar.player != null){
                        GelismisAyarlar.player.release();
                    }
                }
                if(GelismisAyarlar.previewSoundKind == 1) {
                    try {
                        if (GelismisAyarlar.ringtone != null) {
                            GelismisAyarlar.ringtone.stop();
                            // The static reference is cleared before the second stop, so a later
                            // click never reuses this ringtone.
                            Ringtone r = GelismisAyarlar.ringtone;
                            GelismisAyarlar.ringtone = null;
                            r.stop();
                        }
                    }
                    catch (Exception ignored) {
                    }
                }
                GelismisAyarlar.AlarmSettingsFragment.isReady = false;
            }
        }
        catch (Exception ignored) {
            settings.alarmListenPref.setSummary(
                    GelismisAyarlar.AlarmSettingsFragment.hostActivity.getResources().getString(
                            R.string.alarme_ses_dinle
                    )
            );
            GelismisAyarlar.AlarmSettingsFragment.isReady = false;
        }
        return true;
    }
}
