/*
 * Makes the dialog's positive and negative buttons bold when it is shown, and every mode value,
 * including any above 1, does exactly the same. The buttons are reached in onShow because the
 * dialog has built them by then.
 */
package app.prayer.task;

import android.content.DialogInterface;
import android.graphics.Typeface;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonBoldListener implements DialogInterface.OnShowListener {

    public final int mode;
    public final AlertDialog dialog;

    public DialogButtonBoldListener(AlertDialog dialogHolder, int i) {
        this.mode = i;
        this.dialog = dialogHolder;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // A null typeface with the bold style keeps the default font family and changes only its
        // weight.
        switch (mode) {
            case 0:
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
                break;
            case 1:
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
                break;
            default:
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
                break;
        }
    }
}
