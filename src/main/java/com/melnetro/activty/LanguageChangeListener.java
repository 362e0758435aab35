/*
 * Applies a language choice: the index picks the label from R.array.dil_secenek, setAppLocale
 * switches the locale, MainActivity is flagged for restart, and the hosting activity is finished
 * and relaunched with its own intent so the screen is rebuilt under the new locale.
 */
package com.melnetro.activty;

import androidx.preference.Preference;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.util.AdsHelper;

import com.melnetro.qiblacompass.R;

import java.io.Serializable;

public final class LanguageChangeListener implements Preference.OnPreferenceChangeListener {

    public final Ayarlar.LanguageSettings settings;

    public LanguageChangeListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        int dilIndex = Integer.parseInt(obj.toString());
        String[] languageTable = settings.getResources().getStringArray(R.array.dil_secenek);
        settings.languagePreference.setSummary(languageTable[dilIndex]);
        settings.setAppLocale(Integer.parseInt(obj.toString()));
        MainActivity.restartPending = true;
        FragmentActivity activity = settings.activity;
        // The intent is read before finish, and the relaunch and widget update share one catch, so
        // a failure partway silently skips the steps after it.
        try {
            Intent intent = settings.getActivity().getIntent();
            settings.getActivity().finish();
            settings.startActivity(intent);
            AdsHelper.updateWidgets(activity);
        } catch (Exception ignored){
        }
        return true;
    }
}
