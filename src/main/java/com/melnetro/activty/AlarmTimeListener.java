package com.melnetro.activty;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import q1.x_2;

public final class AlarmTimeListener implements q1.i_2 {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmTimeListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void a(Serializable value) {
        GelismisAyarlar.AlarmSettingsFragment s = this.settings;
        s.alarmTimePref.F(s.o().getStringArray(R.array.alarm_zamanlari)[Integer.parseInt(value.toString().toString().trim())]);
        // Index 0 turns the alarm off, so the time type option is hidden and reset
        if (Integer.parseInt(value.toString().trim()) == 0) {
            s.alarmTimeTypePref.E(false);
            s.alarmTimeTypePref.A(false);
            s.alarmTimeTypePref.F(s.o().getStringArray(R.array.alarm_zamanlari)[0]);
            s.selectedTimeType = -1;
            s.alarmTimeTypePref.G(false);
        } else {
            s.alarmTimeTypePref.E(true);
            s.alarmTimeTypePref.A(true);
            s.alarmTimeTypePref.G(true);
            if (s.selectedTimeType == -1) {
                s.selectedTimeType = 0;
                s.alarmTimeTypePref.F(s.o().getStringArray(R.array.alarm_zaman_tipleri)[0]);
                s.alarmTimeTypePref.M(0);
            }
        }

        int prayerId = GelismisAyarlar.prayerId;
        int cityId = GelismisAyarlar.dayIndex;
        int alarmTime = Integer.parseInt(value.toString().trim());
        SharedPreferences.Editor editor = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getSharedPreferences(x_2.b(GelismisAyarlar.AlarmSettingsFragment.hostActivity), Context.MODE_PRIVATE).edit();
        editor.putInt(prayerId + "u" + cityId + "alarm_zamani", alarmTime).commit();
    }
}
