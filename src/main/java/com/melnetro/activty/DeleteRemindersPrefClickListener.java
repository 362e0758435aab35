/*
 * Asks for confirmation before deleting old prayer-time rows: a themed dialog with the delete
 * message, an OK button wired to DeleteVakitClickListener and a cancel button with no action is
 * built, stored in settings.settingsHelper and shown.
 */
package com.melnetro.activty;

import androidx.preference.Preference;

import com.melnetro.qiblacompass.R;

public final class DeleteRemindersPrefClickListener implements q1.j_2 {

    public final Ayarlar.LanguageSettings settings;

    public DeleteRemindersPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean b(Preference preference) {
        h.q_2 settingsBuilder = new h.q_2(settings.activity, R.style.MyDialogTheme);
        h.m_2 settingsDialog = settingsBuilder.a;
        settingsDialog.e = (settings.o().getString(R.string.dikkat));
        settingsBuilder.b();
        settingsDialog.g = (settings.o().getString(R.string.delete_mesaj));
        settingsBuilder.d(settings.activity.getResources().getString(R.string.alert_ok), new DeleteVakitClickListener(settings));
        settingsBuilder.c(settings.activity.getResources().getString(R.string.cancel_button), null);
        // Must be assigned before show, since DeleteDialogShowListener fetches the buttons from
        // settingsHelper when the dialog appears.
        settings.settingsHelper = settingsBuilder.a();
        settings.settingsHelper.setOnShowListener(new DeleteDialogShowListener(settings));
        settings.settingsHelper.show();
        return true;
    }
}
