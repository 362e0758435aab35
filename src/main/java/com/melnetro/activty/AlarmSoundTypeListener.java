/*
 * Reacts to a change of the alarm sound type preference on the alarm settings screen. It shows the
 * chosen entry as the summary, switches which of the two sound lists can be used, and saves the
 * index for the current prayer and day. The shared preferences key joins GelismisAyarlar.prayerId,
 * the letter u, GelismisAyarlar.dayIndex and a suffix, so prayerId 2 with dayIndex 5 writes
 * 2u5alarm_ses_tip.
 */
package com.melnetro.activty;

import androidx.preference.Preference;
import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import prefs.PrefsNames;

public final class AlarmSoundTypeListener implements Preference.OnPreferenceChangeListener {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmSoundTypeListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        GelismisAyarlar.AlarmSettingsFragment s = this.settings;
        // The new value arrives as a string index into the alarm_ses_tipleri array. A non-numeric
        // value throws NumberFormatException and an index past the array end throws
        // ArrayIndexOutOfBoundsException, both before anything is saved.
        s.alarmSoundTypePref.setSummary(s.getResources().getStringArray(R.array.alarm_ses_tipleri)[Integer.parseInt(value.toString().toString().trim())]);
        // Index 0 selects the ezan sound list, any other value the alarm sound list
        if (Integer.parseInt(value.toString().trim()) == 0) {
            s.ezanSoundPref.setSelectable(true);
            s.ezanSoundPref.setEnabled(true);
            s.alarmSoundPref.setSelectable(false);
            s.alarmSoundPref.setEnabled(false);
            s.alarmSoundPref.setVisible(false);
            s.ezanSoundPref.setVisible(true);
        } else {
            s.ezanSoundPref.setSelectable(false);
            s.ezanSoundPref.setEnabled(false);
            s.alarmSoundPref.setSelectable(true);
            s.alarmSoundPref.setEnabled(true);
            s.ezanSoundPref.setVisible(false);
            s.alarmSoundPref.setVisible(true);
        }

        int prayerId = GelismisAyarlar.prayerId;
        int cityId = GelismisAyarlar.dayIndex;
        int soundType = Integer.parseInt(value.toString().toString().trim());
        SharedPreferences.Editor editor = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getSharedPreferences(PrefsNames.getDefaultName(GelismisAyarlar.AlarmSettingsFragment.hostActivity), Context.MODE_PRIVATE).edit();
        editor.putInt(prayerId + "u" + cityId + "alarm_ses_tip", soundType).commit();
        return true;
    }
}
