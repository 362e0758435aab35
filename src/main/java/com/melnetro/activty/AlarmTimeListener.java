/*
 * Handles a change of the alarm time preference. It updates the summary, shows or hides the time
 * type option, stores the chosen index for the current prayer and day, and asks AdsHelper to
 * reschedule alarms. It shares the fragment's selectedTimeType field with AlarmTypeListener, where
 * -1 means no time type is set while the alarm is off.
 */
package com.melnetro.activty;

import androidx.preference.Preference;
import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import prefs.PrefsNames;
import app.util.AdsHelper;

public final class AlarmTimeListener implements Preference.OnPreferenceChangeListener {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmTimeListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        GelismisAyarlar.AlarmSettingsFragment s = this.settings;
        s.alarmTimePref.setSummary(s.getResources().getStringArray(R.array.alarm_zamanlari)[Integer.parseInt(value.toString().toString().trim())]);
        // Index 0 turns the alarm off, so the time type option is hidden and reset
        if (Integer.parseInt(value.toString().trim()) == 0) {
            s.alarmTimeTypePref.setSelectable(false);
            s.alarmTimeTypePref.setEnabled(false);
            s.alarmTimeTypePref.setSummary(s.getResources().getStringArray(R.array.alarm_zamanlari)[0]);
            s.selectedTimeType = -1;
            s.alarmTimeTypePref.setVisible(false);
        } else {
            s.alarmTimeTypePref.setSelectable(true);
            s.alarmTimeTypePref.setEnabled(true);
            s.alarmTimeTypePref.setVisible(true);
            // When the alarm comes back from the off state, the time type starts at its first
            // entry so the stored choice and the shown summary agree. An existing choice of 0 or
            // more is kept.
            if (s.selectedTimeType == -1) {
                s.selectedTimeType = 0;
                s.alarmTimeTypePref.setSummary(s.getResources().getStringArray(R.array.alarm_zaman_tipleri)[0]);
                s.alarmTimeTypePref.setValueIndex(0);
            }
        }

        int prayerId = GelismisAyarlar.prayerId;
        int cityId = GelismisAyarlar.dayIndex;
        int alarmTime = Integer.parseInt(value.toString().trim());
        SharedPreferences.Editor editor = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getSharedPreferences(PrefsNames.getDefaultName(GelismisAyarlar.AlarmSettingsFragment.hostActivity), Context.MODE_PRIVATE).edit();
        // The key follows the same prayerId, u, dayIndex pattern as the other alarm settings, for
        // example 1u3alarm_zamani. commit writes the value before it returns, so the write is done
        // before rescheduling starts.
        editor.putInt(prayerId + "u" + cityId + "alarm_zamani", alarmTime).commit();
        // The reminder of this prayer fires at another time now.
        AdsHelper.rescheduleAlarms(GelismisAyarlar.AlarmSettingsFragment.hostActivity, true);
        return true;
    }
}
