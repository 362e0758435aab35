/*
 * Applies a new alarm type for the prayer and day currently selected in GelismisAyarlar. Any type
 * above 0 passes false to E and A of the sound type, ezan and custom sound preferences and calls
 * G(false) on the alarm category; type 0 passes true to the sound type preference and, from the
 * stored sound type, enables either the ezan preference or the custom sound preference. The choice
 * is then saved and Bildirim_Gunler is flagged to reload.
 */
package com.melnetro.activty;

import androidx.preference.Preference;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import prefs.PrefsNames;

public final class AlarmTypeChangeListener implements Preference.OnPreferenceChangeListener {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmTypeChangeListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The trimmed value indexes R.array.alarm_tipleri; a non-numeric value throws here before
        // any preference changes.
        settings.alarmTypePref.setSummary(settings.getResources().getStringArray(R.array.alarm_tipleri)[Integer.parseInt(obj.toString().trim())]);
        if(Integer.parseInt(obj.toString().trim()) > 0) {
            settings.alarmSoundTypePref.setSelectable(false);
            settings.alarmSoundTypePref.setEnabled(false);
            settings.ezanSoundPref.setSelectable(false);
            settings.ezanSoundPref.setEnabled(false);
            settings.alarmSoundPref.setSelectable(false);
            settings.alarmSoundPref.setEnabled(false);
            settings.alarmCategory.setVisible(false);
        }
        else {
            settings.alarmSoundTypePref.setSelectable(true);
            settings.alarmSoundTypePref.setEnabled(true);
            settings.alarmCategory.setVisible(true);
            FragmentActivity activity = GelismisAyarlar.AlarmSettingsFragment.hostActivity;
            // Stored sound type 0 selects the ezan branch and any other value the custom sound
            // branch, the same split AlarmSoundPreviewClickListener makes when playing.
            if(GelismisAyarlar.AlarmSettingsFragment.getAlarmSoundType(GelismisAyarlar.prayerId,activity,GelismisAyarlar.dayIndex) == 0){
                settings.ezanSoundPref.setSelectable(true);
                settings.ezanSoundPref.setEnabled(true);
                settings.alarmSoundPref.setSelectable(false);
                settings.alarmSoundPref.setEnabled(false);
                settings.ezanSoundPref.setVisible(true);
            }
            else {
                settings.ezanSoundPref.setSelectable(false);
                settings.ezanSoundPref.setEnabled(false);
                settings.alarmSoundPref.setSelectable(true);
                settings.alarmSoundPref.setEnabled(true);
                settings.alarmSoundPref.setVisible(true);
                settings.ezanSoundPref.setVisible(false);
            }
        }
        // The key uses the static prayerId and dayIndex, so id 1022, day 4 and type 1 store 1
        // under "1022u4alarm_tipi", the key ResetRemindersClickListener sets back to 0.
        int prayerId = GelismisAyarlar.prayerId;
        int dayIndex = GelismisAyarlar.dayIndex;
        int mValue = Integer.parseInt(obj.toString().trim());
        Bildirim_Gunler.needsReload = true;
        Context context = GelismisAyarlar.AlarmSettingsFragment.hostActivity;
        // Written to the file named by PrefsNames.getDefaultName with a blocking commit.
        SharedPreferences SP = context.getSharedPreferences(PrefsNames.getDefaultName(context), Context.MODE_PRIVATE);
        SP.edit().putInt(prayerId + "u" + dayIndex + "alarm_tipi", mValue).commit();
        return true;
    }
}
