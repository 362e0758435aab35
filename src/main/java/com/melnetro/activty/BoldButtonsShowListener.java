/*
 * Makes the positive and negative buttons of the settings dialog bold when that dialog appears.
 */
package com.melnetro.activty;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

public final class BoldButtonsShowListener implements DialogInterface.OnShowListener {

    public final Ayarlar.LanguageSettings settings;

    public BoldButtonsShowListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Buttons come from settings.settingsHelper, not from the dialog argument, so this
        // listener only works on the dialog currently stored there, as
        // ReminderWarningPrefClickListener arranges before calling show.
        Button pButton = settings.settingsHelper.getButton(DialogInterface.BUTTON_POSITIVE);
        pButton.setTypeface(null, Typeface.BOLD);
        Button nButton = settings.settingsHelper.getButton(DialogInterface.BUTTON_NEGATIVE);
        nButton.setTypeface(null, Typeface.BOLD);
    }
}
