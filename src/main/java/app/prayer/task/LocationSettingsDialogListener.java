/*
 * Each instance serves one button, chosen by mode. Mode 0 opens the system location settings, mode
 * 1 only closes the dialog, and any other value closes it and then asks the compass activity to
 * check location permission.
 */
package app.prayer.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.melnetro.activty.KiblaCompass;

/**
 * Handles the buttons of the location dialog.
 */
public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final KiblaCompass compass;

    public LocationSettingsDialogListener(KiblaCompass k, int i) {
        this.mode = i;
        this.compass = k;

    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (mode) {
            case 0:
                Intent intent = new Intent();
                // The settings screen is launched as a new task, and the dialog is dismissed only
                // after that launch call.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                compass.startActivity(intent);
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                // The dialog is dismissed before the permission check, so it is closed whatever
                // that check does.
                dialog.dismiss();
                compass.checkLocationPermission();
                break;

        }

    }
}
