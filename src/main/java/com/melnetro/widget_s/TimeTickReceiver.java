/*
 * Receives the clock broadcasts that UpdateTimeService_S registers for and starts a
 * WidgetUpdateTask for each one, first reloading settings when the first prayer row cannot be
 * read.
 */
package com.melnetro.widget_s;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.data.PrayerEntry;

public final class TimeTickReceiver extends BroadcastReceiver {
    public final Widget_S.UpdateTimeService_S service;

    public TimeTickReceiver(Widget_S.UpdateTimeService_S service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // fails while the prayer rows are not loaded yet
            ((PrayerEntry) Widget_S.widgetRows.get(0)).getClass();
        } catch (Exception e) {
            Widget_S.lastUpdate = Calendar.getInstance();
            // loadSettings ends by calling loadPrayerTimes, so the rows are rebuilt before the
            // update task reads them.
            Widget_S.loadSettings(context);
        }
        new WidgetUpdateTask(this.service).execute();
    }
}
