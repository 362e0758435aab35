package com.melnetro.widget_b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/** Each time tick redraws widget B; its times are loaded first if they are not there yet. */
public final class TimeTickReceiver extends BroadcastReceiver {

    public final Widget_B.UpdateTimeService_B service;

    public TimeTickReceiver(Widget_B.UpdateTimeService_B service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Widget_B.todayEntries.isEmpty()) {
            Widget_B.lastUpdate = Calendar.getInstance();
            Widget_B.loadSettings(context);
        }
        new WidgetRefreshCallback(service).execute();
    }
}
