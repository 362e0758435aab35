/*
 * Posts the reminder for code 1024 when its alarm fires, then re-arms the alarm. On a timed
 * delivery, onReceive looks up the alarm type for today and forwards it as a notification_start
 * broadcast to NotificationBroadcastReceiver. It then always cancels its own PendingIntent, stores
 * the Context in the static field and starts YatsiAlarm. Alarm_Update runs the same cancel, store
 * and start steps at midnight.
 */
package com.melnetro.brodcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.melnetro.activty.GelismisAyarlar;

import java.util.ArrayList;

import app.data.PrayerTime;
import java.util.Calendar;

import app.alarm.YatsiAlarm;

/**
 * Yatsı vakti hatırlatmasını gönderen broadcast receiverdır.
 */
public class Hatirlatma_Yatsi extends BroadcastReceiver {
    public static int calculationOption;
    public static int codeSetting;
    public static int minuteSetting;
    public static double baseText;
    public static double baseValue;
    public static double extraText;
    public static double shortText;
    public static double offsetText;
    public static double marginText;
    public static double scaleValue;
    public static double latitude;
    public static double longitude;
    public static ArrayList<PrayerTime> timeList;
    public static Context context;

    /**
     * Alarm için gerekli olan PendingIntenti döndürür
     *
     * @param context Context
     * @return PendingIntent
     */
    public static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, Hatirlatma_Yatsi.class);
        intent.putExtra("timed", true);
        // Code 1024 is used both as the namaz extra and as the request code. A cancel only matches
        // a PendingIntent with this receiver class and request code.
        intent.putExtra("namaz", 1024);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 1024, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 1024, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Günlerin indeksini döndürür (Pazartesi 0, Pazar 6)
     *
     * @return int
     */
    public static int getDayOfWeekIndex() {
        Calendar c = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7; the chain shifts it so that
        // Monday (2) gives 0 and Sunday (1) gives 6.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        int dayIndex;
        if (Calendar.MONDAY == dayOfWeek) {
            dayIndex = 0;
        } else if (Calendar.TUESDAY == dayOfWeek) {

            dayIndex = 1;
        } else if (Calendar.WEDNESDAY == dayOfWeek) {
            dayIndex = 2;

        } else if (Calendar.THURSDAY == dayOfWeek) {
            dayIndex = 3;

        } else if (Calendar.FRIDAY == dayOfWeek) {
            dayIndex = 4;

        } else if (Calendar.SATURDAY == dayOfWeek) {
            dayIndex = 5;

        } else if (Calendar.SUNDAY == dayOfWeek) {
            dayIndex = 6;

        } else {
            // Fallback for any value outside the seven day constants.
            dayIndex = 0;
        }
        return dayIndex;
    }

    /**
     * Bildirimin döküm alarm moduna göre zamanlaması yazılır.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        final boolean timed = intent.getBooleanExtra("timed", false);
        // Only timed deliveries post a notification; any other intent just re-arms the alarm
        // below.
        if (timed) {
            int count = GelismisAyarlar.AlarmSettingsFragment.getAlarmType(1024, context, getDayOfWeekIndex());
            Intent in = new Intent(context, NotificationBroadcastReceiver.class);
            in.setAction("notification_start");
            in.putExtra("Channel", "Hatirlatma_Yatsi");
            // Type 0 sends today's index as gun without vibration, type 1 sends gun -1 with
            // vibration and type 2 sends gun -1 without vibration. For any other type, the
            // broadcast carries only the action and Channel.
            if (count == 0) {
                in.putExtra("nextPrayerCode", 1024);
                in.putExtra("gun", getDayOfWeekIndex());
                in.putExtra("vibrate", false);
            } else if (count == 1) {
                in.putExtra("nextPrayerCode", 1024);
                in.putExtra("gun", -1);
                in.putExtra("vibrate", true);
            } else if (count == 2) {
                in.putExtra("nextPrayerCode", 1024);
                in.putExtra("gun", -1);
                in.putExtra("vibrate", false);
            }
            context.sendBroadcast(in);
        }
        // Runs whether or not timed was set. The old alarm and its token are cancelled before the
        // Context is stored and YatsiAlarm starts, so no stale PendingIntent remains.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = Hatirlatma_Yatsi.getPendingIntent(context);
        am.cancel(pi);
        pi.cancel();
        Hatirlatma_Yatsi.context = context;
        new YatsiAlarm().execute();
    }
}
