/*
 * Starts the Harita activity, using the settings fragment's activity field as the intent's
 * context. Returning true marks the click as handled.
 */
package com.melnetro.activty;

import android.content.Intent;

import androidx.preference.Preference;

/** The "izlenme" entry of the settings opens the map screen. */
public final class ViewsPrefClickListener implements Preference.OnPreferenceClickListener {

    public final Ayarlar.LanguageSettings settings;

    public ViewsPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        settings.startActivity(new Intent(settings.activity, Harita.class));
        return true;
    }
}
