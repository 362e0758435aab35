package com.melnetro.activty;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import q1.x_2;

public final class AlarmSoundTypeListener implements q1.i_2 {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public AlarmSoundTypeListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void a(Serializable value) {
        GelismisAyarlar.AlarmSettingsFragment s = this.settings;
        s.alarmSoundTypePref.F(s.o().getStringArray(R.array.alarm_ses_tipleri)[Integer.parseInt(value.toString().toString().trim())]);
        // Index 0 selects the ezan sound list, any other value the alarm sound list
        if (Integer.parseInt(value.toString().trim()) == 0) {
            s.ezanSoundPref.E(true);
            s.ezanSoundPref.A(true);
            s.alarmSoundPref.E(false);
            s.alarmSoundPref.A(false);
            s.alarmSoundPref.G(false);
            s.ezanSoundPref.G(true);
        } else {
            s.ezanSoundPref.E(false);
            s.ezanSoundPref.A(false);
            s.alarmSoundPref.E(true);
            s.alarmSoundPref.A(true);
            s.ezanSoundPref.G(false);
            s.alarmSoundPref.G(true);
        }

        int prayerId = GelismisAyarlar.prayerId;
        int cityId = GelismisAyarlar.dayIndex;
        int soundType = Integer.parseInt(value.toString().toString().trim());
        SharedPreferences.Editor editor = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getSharedPreferences(x_2.b(GelismisAyarlar.AlarmSettingsFragment.hostActivity), Context.MODE_PRIVATE).edit();
        editor.putInt(prayerId + "u" + cityId + "alarm_ses_tip", soundType).commit();
    }
}
