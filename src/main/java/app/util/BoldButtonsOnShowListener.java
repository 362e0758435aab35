package app.util;

import android.content.DialogInterface;
import android.graphics.Typeface;

import h.r_2;

/**
 * Makes the dialog's positive and negative buttons bold once it is shown.
 */
public final class BoldButtonsOnShowListener implements DialogInterface.OnShowListener {

    /**
     * Dialog whose buttons are styled.
     */
    public final r_2 dialog;

    /**
     * @param dialog dialog whose buttons are styled
     */
    public BoldButtonsOnShowListener(r_2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Sets dialog buttons bold
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.g(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
        dialog.g(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
    }
}
