/*
 * Opens the Location activity from the hosting activity when its preference is clicked, returning
 * true so the click counts as handled.
 */
package com.melnetro.activty;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class LocationPrefClickListener implements Preference.OnPreferenceClickListener {

    public final Ayarlar.LanguageSettings settings;

    public LocationPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = settings.activity;
        settings.startActivity(new Intent(activity, Location.class));
        return true;
    }
}
