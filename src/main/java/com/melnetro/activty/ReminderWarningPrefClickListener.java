/*
 * Asks for confirmation before resetting reminder settings: a themed dialog with a warning title,
 * the reset message, an OK button wired to ResetRemindersClickListener and a cancel button with no
 * action is built, stored in settings.settingsHelper and shown.
 */
package com.melnetro.activty;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.melnetro.qiblacompass.R;

public final class ReminderWarningPrefClickListener implements Preference.OnPreferenceClickListener {

    public final Ayarlar.LanguageSettings settings;

    public ReminderWarningPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder settingsBuilder = new AlertDialog.Builder(settings.activity, R.style.MyDialogTheme);
        settingsBuilder.setTitle(settings.getResources().getString(R.string.dikkat));
        settingsBuilder.setMessage(settings.getResources().getString(R.string.hatirlatma_ayarlari_mesaj));
        settingsBuilder.setPositiveButton(settings.activity.getResources().getString(R.string.alert_ok), new ResetRemindersClickListener(settings));
        settingsBuilder.setNegativeButton(settings.activity.getResources().getString(R.string.cancel_button), null);
        // Stored on settings before show because BoldButtonsShowListener reads the buttons from
        // settingsHelper, and ResetRemindersClickListener later cancels the dialog through the
        // same field.
        settings.settingsHelper = settingsBuilder.create();
        settings.settingsHelper.setOnShowListener(new BoldButtonsShowListener(settings));
        settings.settingsHelper.show();
        return true;
    }
}
