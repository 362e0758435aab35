package app.prayer.task;

import android.content.DialogInterface;
import android.graphics.Typeface;

import h.DialogHolder;

public final class DialogButtonBoldListener implements DialogInterface.OnShowListener {

    public final int mode;
    public final DialogHolder dialog;

    public DialogButtonBoldListener(DialogHolder dialogHolder, int i) {
        this.mode = i;
        this.dialog = dialogHolder;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                ((DialogHolder) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
                ((DialogHolder) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
                break;
            case 1:
                ((DialogHolder) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
                ((DialogHolder) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
                break;
            default:
                ((DialogHolder) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
                ((DialogHolder) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
                break;
        }
    }
}
