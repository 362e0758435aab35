/*
 * Runs as a long-lived service that listens for battery, time and widget broadcasts through one
 * TimeTickReceiver, and can hold a persistent foreground notification showing text saved in
 * SharedPreferences. onCreate registers the receiver, each onStartCommand registers it again with
 * the same filter, and onDestroy cancels the app's notifications and unregisters it.
 * startForegroundNotification builds the notification for the running API level, swaps in a custom
 * content view filled by updateWidgetViews and calls startForeground. The static
 * notificationManager and notification fields are shared between startForegroundNotification and
 * onDestroy.
 */
package com.melnetro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import background.ForegroundServiceCompat;

import com.melnetro.activty.AdsApplication;
import com.melnetro.activty.MainActivity;
import com.melnetro.qiblacompass.R;

import androidx.core.app.NotificationCompat;

import receiver.TimeTickReceiver;

public class MonitorService extends android.app.Service {
    /**
     * Set in startForegroundNotification. If they were never set, the calls that use them in
     * onDestroy fail inside its try and are skipped.
     */
    public static NotificationManager notificationManager;
    public static Notification notification;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The service's base context is the one returned by localeHelper.localize, so resource
        // lookups through the service use that context.
        Context context = AdsApplication.localeHelper.localize(newBase);
        super.attachBaseContext(context);
    }

    /**
     * One receiver instance for the whole service lifetime, so the same object can be unregistered
     * and registered again.
     */
    public final TimeTickReceiver timeReceiver = new TimeTickReceiver(9, this);

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction("com.melnetro.intent.WIDGET");
        // onCreate registered it already; registered twice, each broadcast would come twice
        unregisterReceiver(timeReceiver);
        registerReceiver(timeReceiver, filter);

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return Service.START_STICKY;
    }

    /**
     * Builds and shows the foreground notification. Each step sits in a try, so a failure leaves
     * the service running without it.
     */
    public final void startForegroundNotification(Context context) {
        try {
            PendingIntent appIntent = null;
            // Tapping opens MainActivity; from API 31 the PendingIntent must be marked immutable.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                appIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
            else
                appIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 0);


            NotificationChannel fgChannel = null;
            // API 25 and below: a compat builder without a channel.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
                builder.setContentTitle(context.getResources().getString(R.string.menu_prayer));
                builder.setSmallIcon(android.R.color.transparent);
                builder.setColor(context.getResources().getColor(R.color.colorPrimary));
                builder.setContentText(context.getResources().getString(R.string.widget_run));
                builder.setContentIntent(appIntent);
                builder.setOnlyAlertOnce(true);
                builder.setAutoCancel(false);
                builder.setWhen(0);

                notification = builder.build();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Low importance makes the channel silent, so the ever-present notification
                    // shows without sound.
                    fgChannel = new NotificationChannel("NamazVakti_Chanel_01", context.getResources().getString(R.string.menu_prayer), NotificationManager.IMPORTANCE_LOW);
                }

                // API 26 to 31 use the platform builder with plain title and text; API 32 and up
                // take the custom layout branch.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                    notification = new Notification.Builder(context, "NamazVakti_Chanel_01")
                            .setContentTitle(context.getResources().getString(R.string.menu_prayer))
                            .setSmallIcon(android.R.color.transparent)
                            .setColor(context.getResources().getColor(R.color.colorPrimary))
                            .setContentText(context.getResources().getString(R.string.widget_run))
                            .setContentIntent(appIntent)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .setOnlyAlertOnce(true)
                            .setAutoCancel(false)
                            .setWhen(0)
                            .build();
                } else {
                    // Separate RemoteViews for the collapsed and expanded states, both from
                    // R.layout.notification and both filled by updateWidgetViews.
                    // DecoratedCustomViewStyle keeps the system header and icon around them.
                    RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                            R.layout.notification);
                    updateWidgetViews(context, collapsedView);
                    RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                            R.layout.notification);
                    updateWidgetViews(context, expandedView);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "NamazVakti_Chanel_01");
                    builder.setSmallIcon(android.R.color.transparent);
                    builder.setColor(context.getResources().getColor(R.color.colorPrimary));
                    builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    builder.setCustomContentView(collapsedView);
                    builder.setCustomBigContentView(expandedView);
                    builder.setContentIntent(appIntent);
                    builder.setCategory(Notification.CATEGORY_SERVICE);
                    builder.setOnlyAlertOnce(true);
                    builder.setAutoCancel(true);
                    builder.setWhen(0);
                    notification = builder.build();
                }
            }

            Notification notification = MonitorService.notification;
            // On every API level the content view is then replaced by a fresh custom layout, so
            // the preference text shows collapsed whichever builder ran.
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notification);
            updateWidgetViews(context, collapsedView);
            notification.contentView = collapsedView;

            try {
                // FLAG_NO_CLEAR keeps the notification when the user clears all notifications;
                // onDestroy resets the flags.
                notification.flags |= Notification.FLAG_NO_CLEAR;
            } catch (Exception noflaggingException) {
            }
            MonitorService.notification = notification;

            notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // On API 26 and up, the channel must exist before startForeground posts the
            // notification on it, so it is created here first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(fgChannel);
            }
        } catch (Exception n) {
        }

        try {
            // Id 2 is the foreground notification. This runs even if building failed, and any
            // exception it then throws is swallowed too.
            startForeground(2, MonitorService.notification);
        } catch (Exception s1) {
        }

    }

    /**
     * Fills the two text views of the layout from the com.melnetro.util preferences
     * set_widget_title and set_widget_time, leaving them empty when a key is missing. If reading
     * throws, the menu_prayer and widget_run strings are used instead.
     */
    public static void updateWidgetViews(Context context, RemoteViews collapsedView) {
        try {
            String title = context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE)
                    .getString("set_widget_title", "");
            collapsedView.setTextViewText(R.id.content_title, title);
            String subText = context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE)
                    .getString("set_widget_time", "");
            collapsedView.setTextViewText(R.id.content_text, subText);
        } catch (Exception te) {
            collapsedView.setTextViewText(R.id.content_title, context.getResources().getString(R.string.menu_prayer));
            collapsedView.setTextViewText(R.id.content_text, context.getResources().getString(R.string.widget_run));
        }
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        // Same filter as in onStartCommand, so a re-registration there keeps the receiver on the
        // same actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction("com.melnetro.intent.WIDGET");
        registerReceiver(timeReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ForegroundServiceCompat.removeChannel(notificationManager);

            // cancelAll removes every notification this app has posted, not only the foreground
            // one.
            notificationManager.cancelAll();
            // The shared notification object loses FLAG_NO_CLEAR, so if it is posted again it can
            // be cleared.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        } catch (Exception exceptionDestroy) {
        }
        // Outside the try, so the receiver is unregistered even when the notification cleanup
        // fails.
        unregisterReceiver(timeReceiver);
    }


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

}
