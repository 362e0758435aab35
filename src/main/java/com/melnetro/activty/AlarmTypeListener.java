package com.melnetro.activty;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import q1.x_2;

public final class AlarmTypeListener implements q1.i_2 {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmTypeListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void a(Serializable value) {
        GelismisAyarlar.AlarmSettingsFragment s = this.settings;
        s.alarmTimeTypePref.F(s.o().getStringArray(R.array.alarm_zaman_tipleri)[Integer.parseInt(value.toString().toString().trim())]);
        s.selectedTimeType = Integer.parseInt(value.toString().toString().trim());

        int prayerId = GelismisAyarlar.prayerId;
        int cityId = GelismisAyarlar.dayIndex;
        int alarmType = Integer.parseInt(value.toString().toString().trim());
        SharedPreferences.Editor editor = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getSharedPreferences(x_2.b(GelismisAyarlar.AlarmSettingsFragment.hostActivity), Context.MODE_PRIVATE).edit();
        editor.putInt(prayerId + "u" + cityId + "alarm_zamani_tip", alarmType).commit();
    }
}
