/*
 * Refreshes the widget on every clock broadcast the update service registers it for, first
 * rebuilding the shared prayer data when it is missing.
 */
package com.melnetro.widget_m;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public final class TimeTickReceiver
        extends BroadcastReceiver {
    public final Widget_M.UpdateTimeService_M service;

    public TimeTickReceiver(Widget_M.UpdateTimeService_M service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Reload everything when the prayer list has not been built yet.
        try {
            // get(0) throws when prayerItems is null or empty, which is how a missing or failed
            // load is detected; the reload also resets the day marker.
            Widget_M.prayerItems.get(0);
        }
        catch (Exception e) {
            Widget_M.lastUpdateTime = Calendar.getInstance();
            Widget_M.loadSettings(context);
        }
        WidgetTimeUpdater updater = new WidgetTimeUpdater(this.service);
        updater.execute();
    }
}
