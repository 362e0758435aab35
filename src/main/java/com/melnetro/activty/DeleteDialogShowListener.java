/*
 * Makes the positive and negative buttons of the delete dialog bold when it appears.
 */
package com.melnetro.activty;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

public final class DeleteDialogShowListener implements DialogInterface.OnShowListener {
    public final Ayarlar.LanguageSettings settings;

    public DeleteDialogShowListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Reads the buttons from settings.settingsHelper rather than the dialog argument, so it
        // depends on DeleteRemindersPrefClickListener storing the dialog there before show.
        Button pButton = settings.settingsHelper.getButton(DialogInterface.BUTTON_POSITIVE);
        pButton.setTypeface(null, Typeface.BOLD);
        Button nButton = settings.settingsHelper.getButton(DialogInterface.BUTTON_NEGATIVE);
        nButton.setTypeface(null, Typeface.BOLD);
    }
}
