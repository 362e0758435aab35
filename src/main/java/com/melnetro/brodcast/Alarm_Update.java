/*
 * Keeps one broadcast alarm set for the next local midnight. When that alarm fires, it re-arms the
 * six reminder receivers' alarms and, if enabled, starts an update task. Scheduling and cancelling
 * share a single token from getAlarmPendingIntent (request code 5, extra timed).
 * rescheduleDailyAlarm re-arms the alarm only while a reminder is on or auto-update mode is 1.
 * onReceive always ends by calling rescheduleDailyAlarm, so each delivery schedules the next one.
 */
package com.melnetro.brodcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.melnetro.activty.Ayarlar;

import java.sql.Time;
import java.util.Calendar;

import app.alarm.AlarmUpdateTask;
import app.alarm.AsrAlarmTask;
import app.alarm.ImsakAlarm;
import app.alarm.MaghribAlarmTask;
import app.alarm.OgleAlarm;
import app.alarm.SunriseAlarmTask;
import app.alarm.YatsiAlarm;

/**
 * Vakitleri otomatik güncelleyen alarmı baslatan broadcast receiverdır.
 */
public class Alarm_Update extends BroadcastReceiver {
    /**
     * Written by onReceive right before AlarmUpdateTask is started; it holds the most recent
     * receiving Context.
     */
    public static Context appContext;

    /**
     * Alarm için gerekli olan PendingIntenti döndürür
     */

    public static PendingIntent getAlarmPendingIntent(Context context) {
        // Scheduling and cancelling both build the token here, so the component, request code 5
        // and the extra must stay the same. AlarmManager.cancel only removes an alarm whose
        // PendingIntent is equal to this one.
        Intent intent = new Intent(context, Alarm_Update.class);
        // onReceive treats only intents carrying timed=true as the midnight alarm; any other
        // delivery goes straight to rescheduling.
        intent.putExtra("timed", true);
        PendingIntent pendingIntent;
        // Android 12 (S) and later require a mutability flag, so FLAG_IMMUTABLE is used there;
        // older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 5, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }


    /**
     * Vakit alarmları dökümlerini açıkmı kapalımı öğrenir
     * Bir tanesi açık olsada true döndürür
     */
    public static boolean isRemindersEnabled(Context context) {
        boolean isEnabled = false;
        SharedPreferences prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        //Vakit hatırlatma anahtarları 1020 ile 1025 arasındadır.
        //Herhangi bir namaz vakit hatırlatması açık olsa true döner.
        for (int i = 1020; i < 1026; i++) {
            // getBoolean defaults to true, so a key that was never stored counts as enabled. The
            // result is false only when all six keys are stored as false; for example, 1020=false
            // with 1021 missing stops the loop at 1021 and returns true.
            isEnabled = prefs.getBoolean(String.valueOf(i), true);
            if (isEnabled) {
                break;
            }
        }
        return isEnabled;
    }

    /**
     * Mevcut Alarm iptal edilir sonra yeniden kurulur.
     */
    public static void rescheduleDailyAlarm(Context context) {
        //iptal
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = Alarm_Update.getAlarmPendingIntent(context);
        // am.cancel drops the scheduled alarm and pi.cancel invalidates the token itself, so the
        // next getAlarmPendingIntent call yields a fresh PendingIntent.
        am.cancel(pi);
        pi.cancel();

        //yeniden kurulma
        //önce herhangi bir ası türü açık mı ona bakılır
        if (isRemindersEnabled(context) || Ayarlar.AppSettings.getAutoUpdateMode(context) == 1) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = Alarm_Update.getAlarmPendingIntent(context);
            // Only the hours and minutes of this value are used; seconds and milliseconds are
            // reset to their minimum below, so the target is 00:00:00.000.
            String CUSTOM_TIME_TEXT = "00:00:02";
            Time time_ = Time.valueOf(CUSTOM_TIME_TEXT);
            Calendar timeToSetAlarm = Calendar.getInstance();
            timeToSetAlarm.set(Calendar.HOUR_OF_DAY, time_.getHours());
            timeToSetAlarm.set(Calendar.MINUTE, time_.getMinutes());
            timeToSetAlarm.set(Calendar.SECOND, timeToSetAlarm.getActualMinimum(Calendar.SECOND));
            timeToSetAlarm.set(Calendar.MILLISECOND, timeToSetAlarm.getActualMinimum(Calendar.MILLISECOND));
            // Midnight of the current day lies in the past, except at that exact millisecond, so
            // the date moves forward one day: at 14:30 on day D the alarm is set for 00:00 on D+1.
            if (timeToSetAlarm.before(Calendar.getInstance())) {
                timeToSetAlarm.add(Calendar.DATE, 1);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeToSetAlarm.getTimeInMillis(), pendingIntent);
            } else {
                // setAlarmClock receives the same PendingIntent as both the show intent and the
                // operation.
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(timeToSetAlarm.getTimeInMillis(), pendingIntent), pendingIntent);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Defaults to false, so intents without the extra skip the re-arming work and only reach
        // the reschedule at the end.
        boolean timed = intent.getBooleanExtra("timed", false);
        if (timed) {
            // Each of the six blocks follows the same order: cancel that receiver's alarm and
            // token, store the Context in its static field, then start its task.
            if (isRemindersEnabled(context)) {
                //Hatırlatma_Imsak alarmının iptali ve yeniden kurulması
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent pi = Hatirlatma_Imsak.getPendingIntent(context);
                am.cancel(pi);
                pi.cancel();
                Hatirlatma_Imsak.context = context;
                new ImsakAlarm().execute();

                //Hatırlatma_Gunes alarmının iptali ve yeniden kurulması
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                pi = Hatirlatma_Gunes.getPendingIntent(context);
                am.cancel(pi);
                pi.cancel();
                Hatirlatma_Gunes.context = context;
                new SunriseAlarmTask().execute();

                //Hatırlatma_Ogle alarmının iptali ve yeniden kurulması
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                pi = Hatirlatma_Ogle.getPendingIntent(context);
                am.cancel(pi);
                pi.cancel();
                Hatirlatma_Ogle.context = context;
                new OgleAlarm().execute();

                //Hatırlatma_Ikindi alarmının iptali ve yeniden kurulması
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                pi = Hatirlatma_Ikindi.getPendingIntent(context);
                am.cancel(pi);
                pi.cancel();
                Hatirlatma_Ikindi.context = context;
                new AsrAlarmTask().execute();

                //Hatırlatma_Aksam alarmının iptali ve yeniden kurulması
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                pi = Hatirlatma_Aksam.getPendingIntent(context);
                am.cancel(pi);
                pi.cancel();
                Hatirlatma_Aksam.context = context;
                new MaghribAlarmTask().execute();

                //Hatırlatma_Yatsi alarmının iptali ve yeniden kurulması
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                pi = Hatirlatma_Yatsi.getPendingIntent(context);
                am.cancel(pi);
                pi.cancel();
                Hatirlatma_Yatsi.context = context;
                new YatsiAlarm().execute();
            }
            //otomatik güncelleme açıksa güncelleme görevi çalıştırılır
            if (Ayarlar.AppSettings.getAutoUpdateMode(context) == 1) {
                if (Ayarlar.AppSettings.getAutoUpdateMode(context) == 1) {
                    appContext = context;
                    try {
                        AlarmUpdateTask alarmUpdate = new AlarmUpdateTask();
                        alarmUpdate.execute();
                    } catch (Exception e) {

                    }
                }
            }
        }
        // Runs for every delivery, timed or not, so the next midnight alarm is armed each time
        // this receiver is reached.
        rescheduleDailyAlarm(context);
    }
}
