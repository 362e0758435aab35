/*
 * Opens the Location activity from the hosting activity when its preference is clicked, returning
 * true so the click counts as handled.
 */
package com.melnetro.activty;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class LocationPrefClickListener implements q1.j_2 {

    public final Ayarlar.LanguageSettings settings;

    public LocationPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean b(Preference preference) {
        FragmentActivity activity = settings.activity;
        settings.V(new Intent(activity, Location.class));
        return true;
    }
}
