/*
 * Opens the system ringtone picker for the prayer and day selected in GelismisAyarlar, with the
 * stored sound preselected when there is one. The result comes back to the settings fragment under
 * its pickerRequestCode, so the fragment's result handling must match that code.
 */
package com.melnetro.activty;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.preference.Preference;

/**
 * The custom sound of one prayer and day: opens the ringtone picker on the stored sound; the
 * fragment's onActivityResult stores the choice.
 */
public final class AlarmSoundClickListener implements Preference.OnPreferenceClickListener {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmSoundClickListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The prayer and day are read from static fields of GelismisAyarlar, so they have to hold
        // the intended entry before the click for the right sound to be looked up.
        String current = GelismisAyarlar.AlarmSettingsFragment.getAlarmSound(GelismisAyarlar.prayerId,
                GelismisAyarlar.AlarmSettingsFragment.hostActivity, GelismisAyarlar.dayIndex);
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, preference.getTitle());
        // A blank stored sound leaves the picker with nothing preselected; any other text is
        // parsed as a URI.
        if (current.trim().length() > 0) {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(current));
        }
        settings.startActivityForResult(intent, settings.pickerRequestCode);
        return true;
    }
}
