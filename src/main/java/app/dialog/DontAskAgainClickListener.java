package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

/** "Do not ask again" of the notification-permission dialog: MainActivity no longer shows it. */
public final class DontAskAgainClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final Object owner;

    public DontAskAgainClickListener(Context context, Object owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("com.melnetro.util", 0).edit().putBoolean("set_dont_ask", false).commit();
        dialog.dismiss();
    }
}
