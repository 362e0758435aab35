package com.melnetro.activty;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import q1.x_2;

public final class EzanSoundListener implements q1.i_2 {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public EzanSoundListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void a(Serializable value) {
        GelismisAyarlar.AlarmSettingsFragment s = this.settings;
        s.ezanSoundPref.F(s.o().getStringArray(R.array.ezan_sesleri)[Integer.parseInt(value.toString().toString().trim())]);

        int prayerId = GelismisAyarlar.prayerId;
        int cityId = GelismisAyarlar.dayIndex;
        int soundType = Integer.parseInt(value.toString().toString().trim());
        SharedPreferences.Editor editor = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getSharedPreferences(x_2.b(GelismisAyarlar.AlarmSettingsFragment.hostActivity), Context.MODE_PRIVATE).edit();
        editor.putInt(prayerId + "u" + cityId + "ezan_ses", soundType).commit();
    }
}
