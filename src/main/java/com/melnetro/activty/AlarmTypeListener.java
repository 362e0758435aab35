/*
 * Handles a change of the alarm time type preference. It sets the summary from the
 * alarm_zaman_tipleri array and records the index in the fragment's selectedTimeType, where
 * AlarmTimeListener checks for -1. It then saves the index under the prayerId, u, dayIndex key
 * with the suffix alarm_zamani_tip and reschedules alarms.
 */
package com.melnetro.activty;

import androidx.preference.Preference;
import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import prefs.PrefsNames;
import app.util.AdsHelper;

public final class AlarmTypeListener implements Preference.OnPreferenceChangeListener {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmTypeListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        GelismisAyarlar.AlarmSettingsFragment s = this.settings;
        s.alarmTimeTypePref.setSummary(s.getResources().getStringArray(R.array.alarm_zaman_tipleri)[Integer.parseInt(value.toString().toString().trim())]);
        // Any index that reaches this line is 0 or more, because a negative one already threw in
        // the array lookup above. AlarmTimeListener therefore treats it as a choice already made
        // and does not reset it.
        s.selectedTimeType = Integer.parseInt(value.toString().toString().trim());

        int prayerId = GelismisAyarlar.prayerId;
        int cityId = GelismisAyarlar.dayIndex;
        int alarmType = Integer.parseInt(value.toString().toString().trim());
        SharedPreferences.Editor editor = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getSharedPreferences(PrefsNames.getDefaultName(GelismisAyarlar.AlarmSettingsFragment.hostActivity), Context.MODE_PRIVATE).edit();
        editor.putInt(prayerId + "u" + cityId + "alarm_zamani_tip", alarmType).commit();
        // The reminder of this prayer fires at another time now.
        AdsHelper.rescheduleAlarms(GelismisAyarlar.AlarmSettingsFragment.hostActivity, true);
        // Returning true lets the preference keep the new value.
        return true;
    }
}
