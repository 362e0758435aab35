/*
 * Provider and update service for a home-screen widget, with all of its data in static fields.
 * loadSettings fills the constants, location and prayer names, then calls loadTodayTimes, which
 * fills todayEntries and todayMinutes; updateNextEvent derives the current period and countdown
 * from those arrays. The provider reloads settings and starts UpdateTimeService_B on enable,
 * update, its own update action and boot. The service registers TimeTickReceiver, so clock ticks
 * and clock changes lead to WidgetRefreshCallback.
 */
package com.melnetro.widget_b;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.IBinder;
import android.util.DisplayMetrics;

import app.prayer.PrayerTimesCalculator;

import app.data.PrayerEntry;
import app.data.PrayerTime;
import app.util.AdsHelper;

import com.melnetro.activty.Ayarlar;
import com.melnetro.qiblacompass.R;

import helper.CoordinateConverter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import task.BackgroundTask;

/**
 * The big widget: the clock, the city, the Gregorian and Hijri dates, the six times of the day
 * and the countdown to the next prayer. Its service redraws it on every time tick
 * (WidgetRefreshCallback).
 */
public class Widget_B extends AppWidgetProvider {

    public static final DecimalFormat zeroFormat = new DecimalFormat("0");
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");

    public static Calendar lastUpdate;
    /** Year, month (1 to 12) and day of the last update. */
    public static int lastMinute, lastHour, lastDay;
    /** True between midnight and imsak, when the next imsak is today's. */
    public static boolean updating;

    /**
     * Replaced as a whole by loadTodayTimes and left empty when no times are found;
     * TimeTickReceiver treats an empty list as a sign to reload settings.
     */
    public static ArrayList<PrayerEntry> todayEntries = new ArrayList<>();
    /**
     * Minutes since midnight of the six times, in the same order as todayEntries; updateNextEvent
     * reads indexes 0 to 5 directly.
     */
    public static int[] todayMinutes = new int[6];
    /**
     * Holds only the next day's imsak minute. It is null until loadTomorrowTimes finds one and is
     * reset to null by loadTodayTimes.
     */
    public static int[] tomorrowMinutes;

    public static String cityName;
    public static String currentPrayerName = "";
    public static String fajrName, shoroukName, dhuhrName, asrName, maghribName, ishaaName;
    public static int currentPrayerId, hoursLeft, minutesLeft, prayerEndMinute;

    public static int locationCode, standardMeridian, summerHours;
    public static double longitude, latitude;
    public static double[] constants = new double[7];

    public static String padTwoDigits(String value) {
        return AdsHelper.padLeadingZero(value);
    }

    public static int getWidgetCount(Context context) {
        int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, Widget_B.class));
        return widgetIds != null ? widgetIds.length : 0;
    }

    /**
     * Must run before any time calculation: timesOf reads the location, meridian and constants set
     * here, and the method ends by loading today's times with the names it just read.
     */
    public static void loadSettings(Context context) {
        // The calculation constants are assembled from single characters of this text.
        String code = BackgroundTask.getCodeText().trim();
        String part3 = code.substring(3, 4).toUpperCase();
        constants[0] = CoordinateConverter.joinFourToDouble(code.substring(15, 16), new StringBuilder(), code.substring(10, 11), code.substring(2, 3), part3);
        constants[1] = Double.parseDouble(code.substring(15, 16) + code.substring(10, 11) + code.substring(2, 3) + code.substring(2, 3) + part3);
        constants[2] = CoordinateConverter.joinFourToDouble(code.substring(17, 18), new StringBuilder(), code.substring(2, 3), code.substring(23, 24), part3);
        constants[3] = CoordinateConverter.joinThreeToDouble(code.substring(17, 18), new StringBuilder(), code.substring(9, 10), part3);
        constants[4] = CoordinateConverter.joinThreeToDouble(code.substring(1, 2), new StringBuilder(), code.substring(16, 17), part3);
        constants[5] = CoordinateConverter.joinThreeToDouble(code.substring(24, 25), new StringBuilder(), code.substring(2, 3), part3);
        constants[6] = Double.parseDouble(code.substring(1, 2) + part3);

        SharedPreferences place = context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
        // A missing key falls back to the default string, while a stored value that is not a
        // number makes parseDouble throw.
        latitude = Double.parseDouble(place.getString("enlem", "41.012"));
        longitude = Double.parseDouble(place.getString("boylam", "28.974"));
        locationCode = place.getInt("ikodu", 1);
        standardMeridian = place.getInt("sm", 30);
        summerHours = Ayarlar.AppSettings.getCalculationMethod(context);
        // Language 1 reads the sehiradi key and any other value reads sehiradi_en, each with its
        // own default.
        if (Ayarlar.AppSettings.getLanguage(context) == 1) {
            cityName = place.getString("sehiradi", "İstanbul");
        } else {
            cityName = place.getString("sehiradi_en", "Istanbul");
        }
        fajrName = context.getResources().getString(R.string.fajr);
        shoroukName = context.getResources().getString(R.string.shorouk);
        dhuhrName = context.getResources().getString(R.string.duhr);
        asrName = context.getResources().getString(R.string.asr);
        maghribName = context.getResources().getString(R.string.maghrib);
        ishaaName = context.getResources().getString(R.string.ishaa);
        loadTodayTimes(context);
    }

    /** The times of a day: calculated, or downloaded from the server and stored. */
    private static ArrayList<PrayerTime> timesOf(Context context, Calendar day) {
        int year = day.get(Calendar.YEAR), month = day.get(Calendar.MONTH) + 1, date = day.get(Calendar.DAY_OF_MONTH);
        // Time source 0 computes the day locally; any other value loads stored times keyed by the
        // year followed by the zero-padded month and day, so month 3 and day 5 append 0305.
        if (Ayarlar.AppSettings.getTimeSource(context) == 0) {
            return PrayerTimesCalculator.calculate(context, locationCode, standardMeridian, longitude, latitude, 1, summerHours, date, month, year,
                    constants[0], constants[1], constants[2], constants[3], constants[4], constants[5], constants[6]);
        }
        return AdsHelper.loadVakitList(context, Long.parseLong(year + padTwoDigits(String.valueOf(month)) + padTwoDigits(String.valueOf(date))), 0);
    }

    public static void loadTodayTimes(Context context) {
        ArrayList<PrayerEntry> entries = new ArrayList<>();
        // Only the first returned day is used. An empty list leaves todayEntries empty and
        // todayMinutes unchanged.
        ArrayList<PrayerTime> times = timesOf(context, Calendar.getInstance());
        if (times.size() > 0) {
            PrayerTime today = times.get(0);
            String[] names = {fajrName, shoroukName, dhuhrName, asrName, maghribName, ishaaName};
            String[] texts = {today.imsak, today.gunes, today.ogle, today.ikindi, today.aksam, today.yatsi};
            // Rebuilt in the same order as names and texts, so index i of todayMinutes and of
            // todayEntries refers to the same time.
            todayMinutes = new int[] {today.imsakMinutes, today.gunesMinutes, today.ogleMinutes, today.ikindiMinutes,
                    today.aksamMinutes, today.yatsiMinutes};
            for (int i = 0; i < 6; i++) {
                PrayerEntry entry = new PrayerEntry();
                entry.name = names[i];
                entry.time = texts[i];
                entries.add(entry);
            }
        }
        todayEntries = entries;
        // Cleared so that a value from the previous day is not reused. Until loadTomorrowTimes
        // runs again, updateNextEvent falls back to today's imsak.
        tomorrowMinutes = null;
    }

    public static void loadTomorrowTimes(UpdateTimeService_B service) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        ArrayList<PrayerTime> times = timesOf(service, tomorrow);
        if (times.size() > 0) {
            tomorrowMinutes = new int[] {times.get(0).imsakMinutes};
        }
    }

    /**
     * The period the current time is in (codes 1020 to 1025 name the next prayer, as in the other
     * widgets) and the hours and minutes left until it.
     */
    public static void updateNextEvent() {
        Calendar now = Calendar.getInstance();
        // Current time in minutes since midnight, comparable with todayMinutes; for example, 13:45
        // gives 825.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int[] codes = {1020, 1021, 1022, 1023, 1024};
        // At or before imsak, the current period is the one that began with the previous evening's
        // last time. It therefore gets the last name and code 1025, and ends at imsak.
        updating = minute <= todayMinutes[0];
        if (updating) {
            currentPrayerId = 1025;
            prayerEndMinute = todayMinutes[0];
            currentPrayerName = todayEntries.get(5).name;
        } else if (minute > todayMinutes[5]) {
            currentPrayerId = 1025;
            prayerEndMinute = (tomorrowMinutes != null ? tomorrowMinutes[0] : todayMinutes[0]) + 1440;
            currentPrayerName = todayEntries.get(5).name;
        } else {
            // Each period runs from just after time i up to and including time i+1, so a minute
            // equal to time i still belongs to the period before it. If no range matches, the
            // earlier values stay in place.
            for (int i = 0; i < 5; i++) {
                if (minute > todayMinutes[i] && minute <= todayMinutes[i + 1]) {
                    currentPrayerId = codes[i];
                    prayerEndMinute = todayMinutes[i + 1];
                    currentPrayerName = todayEntries.get(i).name;
                }
            }
        }
        // Integer division and remainder split the gap; for example, 95 minutes gives 1 hour and
        // 35 minutes.
        hoursLeft = (prayerEndMinute - minute) / 60;
        minutesLeft = (prayerEndMinute - minute) % 60;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AdsHelper.updateMonitorService(context);
        lastUpdate = Calendar.getInstance();
        loadSettings(context);
        // A failure to start the service is swallowed, so enabling still completes; later update
        // or boot broadcasts start the service again.
        try {
            context.startService(new Intent(UpdateTimeService_B.ACTION_UPDATE_TIME).setPackage(context.getPackageName()));
        } catch (Exception e) {
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Stopping the service also unregisters its tick receiver through onDestroy.
        context.stopService(new Intent(context, UpdateTimeService_B.class));
        AdsHelper.stopMonitorIfNoWidgets(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only these three actions reload settings and start the service; every broadcast still
        // reaches the base provider below, which dispatches enable, disable and update.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) || "com.melnetro.widget.WIDGET_UPDATE".equals(action)
                || Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            lastUpdate = Calendar.getInstance();
            loadSettings(context);
            try {
                context.startService(new Intent(UpdateTimeService_B.ACTION_UPDATE_TIME).setPackage(context.getPackageName()));
            } catch (Exception e) {
            }
        }
        super.onReceive(context, intent);
    }

    public static final class UpdateTimeService_B extends Service {

        public static final String ACTION_UPDATE_TIME = "com.melnetro.widget_b.action.UPDATE_TIME";
        /**
         * A clock tick, a manual time change and a time-zone change all reach TimeTickReceiver and
         * redraw the widget.
         */
        public static final IntentFilter TIME_FILTER = new IntentFilter();

        static {
            TIME_FILTER.addAction(Intent.ACTION_TIME_TICK);
            TIME_FILTER.addAction(Intent.ACTION_TIME_CHANGED);
            TIME_FILTER.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        }

        public Calendar calendar;
        public final TimeTickReceiver tickReceiver = new TimeTickReceiver(this);

        @Override
        public void onCreate() {
            super.onCreate();
            // The service's resources are set to the language chosen in the settings, so strings
            // it loads later follow that choice rather than the device language.
            Locale locale = new Locale(AdsHelper.languageCode(Ayarlar.AppSettings.getLanguage(this)));
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            Configuration configuration = getResources().getConfiguration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, metrics);
            calendar = Calendar.getInstance();
            // Registered here and unregistered in onDestroy, so the receiver lives exactly as long
            // as the service.
            registerReceiver(tickReceiver, TIME_FILTER);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            unregisterReceiver(tickReceiver);
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            super.onStartCommand(intent, flags, startId);
            // Only an intent with ACTION_UPDATE_TIME triggers an immediate redraw. A null intent
            // from a sticky restart just keeps the service and its receiver running.
            if (intent != null && ACTION_UPDATE_TIME.equals(intent.getAction())) {
                new WidgetRefreshCallback(this).execute();
            }
            // START_STICKY has the system recreate the service after it is killed, which registers
            // the tick receiver again in onCreate.
            return START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
