/*
 * Handles the delete confirmation by starting a DeleteVakitTask for the same settings object; the
 * pressed button is not checked, so it must be attached only to the confirming button, as
 * DeleteRemindersPrefClickListener does.
 */
package com.melnetro.activty;

import android.content.DialogInterface;

public final class DeleteVakitClickListener implements DialogInterface.OnClickListener {

    public final Ayarlar.LanguageSettings settings;

    public DeleteVakitClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteVakitTask(settings).execute();
    }
}
