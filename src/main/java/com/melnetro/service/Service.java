/*
 * Keeps a foreground service running AdhanTimerTask once a second on the static timer.
 * promoteToForeground and onStartCommand both start the timer, and each first cancels the previous
 * one. onDestroy and onTaskRemoved both send the com.melnetro.service.restarter broadcast, and
 * onDestroy then stops the timer.
 */
package com.melnetro.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import background.ForegroundServiceCompat;

import com.melnetro.qiblacompass.R;

import notifier.ForegroundNotifier;

import java.util.Timer;
import java.util.TimerTask;

import app.prayer.task.AdhanTimerTask;

import holder.ServiceHolder;

public class Service extends android.app.Service {
    public static Timer timer;
    public int restartCount = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // From API 26 a service started with startForegroundService must call startForeground
        // soon, so it is promoted at creation; older versions wait for onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            promoteToForeground();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        this.sendBroadcast(new Intent("com.melnetro.service.restarter"));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // A null intent is a START_STICKY restart by the system. The service then starts itself
        // again through the shared ServiceHolder intent, creating that intent if absent.
        if (intent == null) { // Yaranma sonrası
            if (ServiceHolder.serviceIntent == null) {
                ServiceHolder.serviceIntent = new Intent(Service.this, Service.class);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ForegroundServiceCompat.startForegroundService(this, ServiceHolder.serviceIntent);
            else
                Service.this.startService(ServiceHolder.serviceIntent);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            promoteToForeground();

        // Replaces any timer, including the one promoteToForeground may have just started, so only
        // one schedule stays active.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        Service.timer = new Timer();
        TimerTask timerTask = new AdhanTimerTask(Service.this, 1);
        // First run after 1000 ms, then every 1000 ms.
        Service.timer.schedule(timerTask, 1000, 1000);
        return START_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        this.sendBroadcast(new Intent("com.melnetro.service.restarter"));
    }

    public final void promoteToForeground() {
        // Below API 23 nothing happens here: this method posts no foreground notification and
        // starts no timer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                ForegroundNotifier notifier = new ForegroundNotifier();
                Notification notification = notifier.build(Service.this, getResources().getString(R.string.menu_prayer), getResources().getString(R.string.widget_run));
                startForeground(1337, notification);

                if (Service.timer != null) {
                    Service.timer.cancel();
                    Service.timer = null;
                }

                Service.timer = new Timer();
                TimerTask timerTask = new AdhanTimerTask(Service.this, 1);
                Service.timer.schedule(timerTask, 1000, 1000);

            } catch (Exception n) {
            }
        }
    }

}
