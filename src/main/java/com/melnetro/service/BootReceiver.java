/*
 * On the broadcast it is registered for, reschedules alarms, refreshes widgets and the monitor
 * service, and keeps the context in the static appContext. Startup mode 1 also runs StartupTask.
 * Any other mode repeats the three refresh calls with appContext, which equals context here.
 */
package com.melnetro.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import background.StartupTask;

import com.melnetro.activty.Ayarlar;

import app.util.AdsHelper;

public class BootReceiver extends BroadcastReceiver {

    public static Context appContext = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        appContext = context;
        AdsHelper.rescheduleAlarms(context, false);
        AdsHelper.updateWidgets(context);

        AdsHelper.updateMonitorService(context);

        if (Ayarlar.AppSettings.getStartupMode(context) == 1) {
            if (Ayarlar.AppSettings.getStartupMode(context) == 1) {
                appContext = context;
                try {
                    new StartupTask().execute();
                } catch (Exception ss) {

                }
            }
        } else {
            AdsHelper.rescheduleAlarms(appContext, false);
            AdsHelper.updateWidgets(appContext);

            AdsHelper.updateMonitorService(appContext);
        }
    }
}
