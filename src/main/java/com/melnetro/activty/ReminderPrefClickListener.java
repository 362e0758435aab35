/*
 * Opens HatirlatmaAyarlari from the hosting activity when its preference is clicked, and returns
 * true so the click is treated as handled.
 */
package com.melnetro.activty;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class ReminderPrefClickListener implements Preference.OnPreferenceClickListener {

    public final Ayarlar.LanguageSettings settings;

    public ReminderPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = settings.activity;
        settings.startActivity(new Intent(activity, HatirlatmaAyarlari.class));
        return true;
    }
}
