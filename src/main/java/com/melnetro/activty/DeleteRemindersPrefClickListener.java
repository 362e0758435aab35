/*
 * Asks for confirmation before deleting old prayer-time rows: a themed dialog with the delete
 * message, an OK button wired to DeleteVakitClickListener and a cancel button with no action is
 * built, stored in settings.settingsHelper and shown.
 */
package com.melnetro.activty;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.melnetro.qiblacompass.R;

public final class DeleteRemindersPrefClickListener implements Preference.OnPreferenceClickListener {

    public final Ayarlar.LanguageSettings settings;

    public DeleteRemindersPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder settingsBuilder = new AlertDialog.Builder(settings.activity, R.style.MyDialogTheme);
        settingsBuilder.setTitle(settings.getResources().getString(R.string.dikkat));
        settingsBuilder.setMessage(settings.getResources().getString(R.string.delete_mesaj));
        settingsBuilder.setPositiveButton(settings.activity.getResources().getString(R.string.alert_ok), new DeleteVakitClickListener(settings));
        settingsBuilder.setNegativeButton(settings.activity.getResources().getString(R.string.cancel_button), null);
        // Must be assigned before show, since DeleteDialogShowListener fetches the buttons from
        // settingsHelper when the dialog appears.
        settings.settingsHelper = settingsBuilder.create();
        settings.settingsHelper.setOnShowListener(new DeleteDialogShowListener(settings));
        settings.settingsHelper.show();
        return true;
    }
}
