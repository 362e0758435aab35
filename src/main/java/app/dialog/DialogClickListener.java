package app.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

/**
 * Positive buttons of the app's dialogs: kind 4 asks for the notification permission (request
 * code 71, answered in MainActivity), kind 5 opens the app's store page for the update.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Context context;

    public DialogClickListener(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 4) {
            ActivityCompat.requestPermissions((Activity) context, new String[] {Manifest.permission.POST_NOTIFICATIONS}, 71);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        dialog.dismiss();
    }
}
