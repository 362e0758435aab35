/*
 * Handles a change of the ezan sound preference. It shows the chosen entry of the ezan_sesleri
 * array as the summary and saves its index in the default shared preferences under prayerId, u,
 * dayIndex and ezan_ses, for example 4u0ezan_ses.
 */
package com.melnetro.activty;

import androidx.preference.Preference;
import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import prefs.PrefsNames;

public final class EzanSoundListener implements Preference.OnPreferenceChangeListener {

    public final GelismisAyarlar.AlarmSettingsFragment settings;

    public EzanSoundListener(GelismisAyarlar.AlarmSettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        GelismisAyarlar.AlarmSettingsFragment s = this.settings;
        s.ezanSoundPref.setSummary(s.getResources().getStringArray(R.array.ezan_sesleri)[Integer.parseInt(value.toString().toString().trim())]);

        int prayerId = GelismisAyarlar.prayerId;
        int cityId = GelismisAyarlar.dayIndex;
        int soundType = Integer.parseInt(value.toString().toString().trim());
        SharedPreferences.Editor editor = GelismisAyarlar.AlarmSettingsFragment.hostActivity.getSharedPreferences(PrefsNames.getDefaultName(GelismisAyarlar.AlarmSettingsFragment.hostActivity), Context.MODE_PRIVATE).edit();
        // The key is scoped to the prayer and day being edited, so each pair keeps its own sound.
        // Returning true lets the preference keep the new value.
        editor.putInt(prayerId + "u" + cityId + "ezan_ses", soundType).commit();
        return true;
    }
}
