/*
 * Asks for confirmation before resetting reminder settings: a themed dialog with a warning title,
 * the reset message, an OK button wired to ResetRemindersClickListener and a cancel button with no
 * action is built, stored in settings.settingsHelper and shown.
 */
package com.melnetro.activty;

import androidx.preference.Preference;

import com.melnetro.qiblacompass.R;

public final class ReminderWarningPrefClickListener implements q1.j_2 {

    public final Ayarlar.LanguageSettings settings;

    public ReminderWarningPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean b(Preference preference) {
        h.q_2 settingsBuilder = new h.q_2(settings.activity, R.style.MyDialogTheme);
        h.m_2 settingsDialog = settingsBuilder.a;
        settingsDialog.e = (settings.o().getString(R.string.dikkat));
        settingsBuilder.b();
        settingsDialog.g = (settings.o().getString(R.string.hatirlatma_ayarlari_mesaj));
        settingsBuilder.d(settings.activity.getResources().getString(R.string.alert_ok), new ResetRemindersClickListener(settings));
        settingsBuilder.c(settings.activity.getResources().getString(R.string.cancel_button), null);
        // Stored on settings before show because BoldButtonsShowListener reads the buttons from
        // settingsHelper, and ResetRemindersClickListener later cancels the dialog through the
        // same field.
        settings.settingsHelper = settingsBuilder.a();
        settings.settingsHelper.setOnShowListener(new BoldButtonsShowListener(settings));
        settings.settingsHelper.show();
        return true;
    }
}
