/*
 * Handles the clock broadcasts the update service registers for: reloads the Widget_TRS settings
 * and times when its entry list is missing or empty, then starts a WidgetRefresher for that
 * service.
 */
package com.melnetro.widget_trs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.data.PrayerEntry;

public final class TimeTickReceiver extends BroadcastReceiver {
    public final Widget_TRS.UpdateTimeService_TRS service;

    public TimeTickReceiver(Widget_TRS.UpdateTimeService_TRS updateTimeService_TRS) {
        this.service = updateTimeService_TRS;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Fails when the prayer entries have not been loaded yet
            ((PrayerEntry) Widget_TRS.prayerEntries.get(0)).getClass();
        } catch (Exception e) {
            // Reset before the reload so updateRemainingTime measures day changes from now.
            Widget_TRS.lastUpdate = Calendar.getInstance();
            Widget_TRS.loadSettings(context);
        }
        new WidgetRefresher(this.service).execute();
    }
}
