package app.util;

import android.content.DialogInterface;
import android.graphics.Typeface;

import androidx.appcompat.app.AlertDialog;

/**
 * Makes the dialog's positive and negative buttons bold once it is shown.
 */
public final class BoldButtonsOnShowListener implements DialogInterface.OnShowListener {

    /**
     * Dialog whose buttons are styled.
     */
    public final AlertDialog dialog;

    /**
     * @param dialog dialog whose buttons are styled
     */
    public BoldButtonsOnShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Sets dialog buttons bold
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
    }
}
