/*
 * Handles snackbar actions: mode 0 opens this app's details page in the system settings and then
 * dismisses the snackbar, while any other mode only dismisses it.
 */
package app.prayer.task;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.melnetro.activty.MainActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public SettingsClickListener(MainActivity MA, int i) {
        this.mode = i;
        this.activity = MA;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI followed by the package name tells the settings screen which
                // app to show.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // Request code 0x56, which is 86, comes back to the activity's result callback
                // when the settings screen returns.
                activity.startActivityForResult(intent, 0x56);
                try {
                    // Any exception from dismissing is ignored, so the click handler always
                    // completes.
                    if (activity.snackbar != null) {
                        activity.snackbar.dismiss();
                    }
                } catch (Exception e) {
                }

                break;

            default:
                try {
                    if (activity.snackbar != null) {
                        activity.snackbar.dismiss();
                    }
                } catch (Exception e) {
                }
                break;

        }

    }
}
