/*
 * Provides the small prayer-time widget and keeps all of its state in static fields shared with
 * WidgetUpdateTask and TimeTickReceiver. loadSettings reads the calculation values, location and
 * localized names, then loadPrayerTimes fills six rows and their minute-of-day times for today or
 * tomorrow. updateNextPrayer places the current minute between those times, and updateCountdown
 * derives the hours and minutes left; the two methods call each other. The nested
 * UpdateTimeService_S keeps a clock receiver registered that runs WidgetUpdateTask on each tick.
 * onEnabled, onReceive and onDisabled start and stop that service.
 */
package com.melnetro.widget_s;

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

import com.melnetro.activty.Ayarlar;
import com.melnetro.qiblacompass.R;

import helper.CoordinateConverter;

import app.data.PrayerEntry;
import app.data.PrayerTime;

import task.BackgroundTask;

import app.util.AdsHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Widget_S extends AppWidgetProvider {
    /**
     * Minute of day of the next prayer. After isha it is the next fajr plus 1440, e.g. 300 + 1440
     * = 1740.
     */
    public static int nextPrayerMinute;
    public static String nextPrayerTime = "";
    /**
     * Null until onEnabled, onReceive or the tick receiver sets it. The day-change check in
     * WidgetUpdateTask and updateCountdown both compare against it.
     */
    public static Calendar lastUpdate;
    public static ArrayList dayTimes;
    public static ArrayList widgetRows;
    /**
     * After loadPrayerTimes, this and dayPrayerMinutes refer to one array of six minute-of-day
     * times, fajr first and isha last. The array is all zeros when no times were found.
     */
    public static int[] prayerMinutes;
    public static int[] dayPrayerMinutes;
    /**
     * Values 1020 to 1025 name the prayer that ends the current interval, in the order shorouk,
     * dhuhr, asr, maghrib, isha, fajr.
     */
    public static int currentPrayerCode;
    public static int remainingHours;
    public static int remainingMinutes;
    public static int locationMode;
    /**
     * Minutes since midnight minus one. The extra -1 in the countdown formula cancels it, so the
     * remaining time equals nextPrayerMinute minus the real minute of day.
     */
    public static int nowMinutes;
    public static int currentHour;
    public static double latitude;
    public static double longitude;
    public static int calcMethod;
    public static int safetyMargin;
    public static double fajrAngle;
    public static double rawValue;
    public static double asrFactor;
    public static double maghribAngle;
    public static double ishaAngle;
    public static double duhrAngle;
    public static double sunriseAngle;
    /**
     * Set only in the before-fajr branch of updateNextPrayer, and cleared by WidgetUpdateTask
     * before each recompute. It tells the view step whether code 1025 means this morning's fajr or
     * the fajr that follows isha.
     */
    public static boolean afterLastPrayer = false;
    /**
     * Holds "-1" when no rows are loaded, which WidgetUpdateTask turns into the no-data message.
     */
    public static String nextPrayerName = "";
    public static String fajrName;
    public static String shorouqName;
    public static String dhuhrName;
    public static String asrName;
    public static String maghribName;
    public static String ishaName;
    /**
     * False marks that updateCountdown is handling the case nowMinutes == nextPrayerMinute + 1;
     * every other path through that branch sets it back to true.
     */
    public static boolean alertPending = true;
    /**
     * Hours are not padded and minutes are padded to two digits, so 65 minutes shows as 1:05.
     */
    public static final DecimalFormat hourFormat = new DecimalFormat("0");
    public static final DecimalFormat minuteFormat = new DecimalFormat("00");

    /**
     * Left-pads with zeros to two characters, measured after trimming: "7" gives "07", while "12"
     * and longer strings come back unchanged. The untrimmed text is what gets appended.
     */
    public static String padTwoDigits(String text) {
        String result = "";
        int diff = 2 - text.trim().length();
        for (int i = 0; i < diff; i++) {
            result = result + "0";
        }
        return result + text;
    }

    /**
     * Finds the current minute among prayerMinutes[0..5] using ranges of the form (previous,
     * next]. For example, with times 300, 400, 750, 930, 1100, 1200 and 12:00 = 720, the range
     * (400, 750] sets code 1021 and takes row 2 at 750 as next. Rows are read by position, so they
     * must be in the same order as prayerMinutes.
     */
    public static void updateNextPrayer() {
        try {
            Calendar currentTime = Calendar.getInstance();
            int currentMinutes = (currentTime.get(Calendar.HOUR_OF_DAY) * 60) + currentTime.get(Calendar.MINUTE);
            if (currentMinutes == 0 || currentMinutes == 1440 || (0 <= currentMinutes && currentMinutes <= prayerMinutes[0])) {
                currentPrayerCode = 1025;
                afterLastPrayer = true;
                if (widgetRows.size() > 0) {
                    nextPrayerMinute = prayerMinutes[0];
                    nextPrayerName = ((PrayerEntry) widgetRows.get(0)).name;
                    nextPrayerTime = ((PrayerEntry) widgetRows.get(0)).time;
                } else {
                    // With no rows, every entry of prayerMinutes is 0. Only this branch or the
                    // after-isha branch can then match, and both store the "-1" value.
                    nextPrayerName = "-1";
                    nextPrayerTime = "-1";
                }
            } else if (prayerMinutes[0] < currentMinutes && prayerMinutes[1] >= currentMinutes) {
                currentPrayerCode = 1020;
                if (widgetRows.size() > 0) {
                    nextPrayerMinute = prayerMinutes[1];
                    nextPrayerName = ((PrayerEntry) widgetRows.get(1)).name;
                    nextPrayerTime = ((PrayerEntry) widgetRows.get(1)).time;
                } else {
                    nextPrayerName = "-1";
                    nextPrayerTime = "-1";
                }
            } else if (prayerMinutes[1] < currentMinutes && prayerMinutes[2] >= currentMinutes) {
                currentPrayerCode = 1021;
                if (widgetRows.size() > 0) {
                    nextPrayerMinute = prayerMinutes[2];
                    nextPrayerName = ((PrayerEntry) widgetRows.get(2)).name;
                    nextPrayerTime = ((PrayerEntry) widgetRows.get(2)).time;
                } else {
                    nextPrayerName = "-1";
                    nextPrayerTime = "-1";
                }
            } else if (prayerMinutes[2] < currentMinutes && prayerMinutes[3] >= currentMinutes) {
                currentPrayerCode = 1022;
                if (widgetRows.size() > 0) {
                    nextPrayerMinute = prayerMinutes[3];
                    nextPrayerName = ((PrayerEntry) widgetRows.get(3)).name;
                    nextPrayerTime = ((PrayerEntry) widgetRows.get(3)).time;
                } else {
                    nextPrayerName = "-1";
                    nextPrayerTime = "-1";
                }
            } else if (prayerMinutes[3] < currentMinutes && prayerMinutes[4] >= currentMinutes) {
                currentPrayerCode = 1023;
                if (widgetRows.size() > 0) {
                    nextPrayerMinute = prayerMinutes[4];
                    nextPrayerName = ((PrayerEntry) widgetRows.get(4)).name;
                    nextPrayerTime = ((PrayerEntry) widgetRows.get(4)).time;
                } else {
                    nextPrayerName = "-1";
                    nextPrayerTime = "-1";
                }
            } else if (prayerMinutes[4] < currentMinutes && prayerMinutes[5] >= currentMinutes) {
                currentPrayerCode = 1024;
                if (widgetRows.size() > 0) {
                    nextPrayerMinute = prayerMinutes[5];
                    nextPrayerName = ((PrayerEntry) widgetRows.get(5)).name;
                    nextPrayerTime = ((PrayerEntry) widgetRows.get(5)).time;
                } else {
                    nextPrayerName = "-1";
                    nextPrayerTime = "-1";
                }
            } else if (prayerMinutes[5] < currentMinutes && currentMinutes < 1440) {
                currentPrayerCode = 1025;
                if (widgetRows.size() > 0) {
                    nextPrayerName = ((PrayerEntry) widgetRows.get(0)).name;
                    nextPrayerTime = ((PrayerEntry) widgetRows.get(0)).time;
                    // After isha the next prayer is tomorrow's fajr, counted past midnight by
                    // adding 1440.
                    nextPrayerMinute = prayerMinutes[0] + 1440;
                } else {
                    nextPrayerName = "-1";
                    nextPrayerTime = "-1";
                }
            }
            // Recomputes the remaining values for the chosen nextPrayerMinute; updateCountdown may
            // call back into this method.
            updateCountdown();
        } catch (Exception e) {
        }
    }

    /**
     * Runs when the first instance is placed: it records the load time, loads settings and today's
     * times, then starts UpdateTimeService_S by its action. setPackage makes the service intent
     * explicit, which service starts have required since API 21.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        try {
            AdsHelper.updateMonitorService(context);
        } catch (Exception e) {
        }
        lastUpdate = Calendar.getInstance();
        loadSettings(context);
        try {
            Intent startServiceIntent = new Intent("com.melnetro.widget_s.action.UPDATE_TIME");
            startServiceIntent.setPackage("com.melnetro.qiblacompass");
            context.startService(startServiceIntent);
        } catch (Exception e2) {
        }
    }

    /**
     * Runs when the last instance is removed. It stops the service both by class and by action,
     * then lets AdsHelper stop its monitor.
     */
    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        Intent stopServiceIntent = new Intent(context, UpdateTimeService_S.class);
        stopServiceIntent.setPackage("com.melnetro.qiblacompass");
        context.stopService(stopServiceIntent);
        Intent stopIntent = new Intent("com.melnetro.widget_s.action.UPDATE_TIME");
        stopIntent.setPackage("com.melnetro.qiblacompass");
        context.stopService(stopIntent);
        try {
            AdsHelper.stopMonitorIfNoWidgets(context);
        } catch (Exception e) {
        }
    }

    /**
     * Counts the placed instances of this provider, returning 0 when the manager gives no id
     * array.
     */
    public static int getWidgetCount(Context context) {
        ComponentName widgetProvider = new ComponentName(context, Widget_S.class);
        int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(widgetProvider);
        if (widgetIds != null) {
            return widgetIds.length;
        }
        return 0;
    }

    /**
     * Rebuilds dayTimes, widgetRows and the minute arrays. isNextDay moves the date forward by one
     * day (field 5 is Calendar.DATE, so month and year roll over). In calculation mode 0 the times
     * come from PrayerTimesCalculator using the fields set by loadSettings, so that must have run
     * first; otherwise they come from the stored list for that date.
     */
    public static void loadPrayerTimes(Context context, boolean isNextDay) {
        try {
            dayTimes = new ArrayList();
            widgetRows = new ArrayList();
            Calendar prayerCal = Calendar.getInstance();
            if (isNextDay) {
                prayerCal.add(5, 1);
            }
            int year = prayerCal.get(Calendar.YEAR);
            int month = prayerCal.get(Calendar.MONTH) + 1;
            int day = prayerCal.get(Calendar.DATE);
            if (Ayarlar.AppSettings.getCalcMode(context) == 0) {
                dayTimes = PrayerTimesCalculator.calculate(context, calcMethod, safetyMargin, longitude, latitude, 1, locationMode, day, month, year, fajrAngle, rawValue, asrFactor, maghribAngle, ishaAngle, duhrAngle, sunriseAngle);
            } else {
                // stored times are keyed by the date as yyyyMMdd
                long dateKey = Long.parseLong(year + AdsHelper.padLeadingZero(String.valueOf(month)) + AdsHelper.padLeadingZero(String.valueOf(day)));
                try {
                    // A failed read leaves an empty list, so the widget shows its no-data state.
                    dayTimes = AdsHelper.loadVakitList(context, dateKey, 0);
                } catch (Exception e) {
                    dayTimes = new ArrayList();
                }
            }
            // Both arrays start zeroed. With an empty list they stay zero and widgetRows stays
            // empty.
            prayerMinutes = new int[6];
            dayPrayerMinutes = new int[6];
            if (dayTimes.size() > 0) {
                // Only the first PrayerTime of the list is read. Row i and dayPrayerMinutes[i]
                // share one position, from fajr (imsak) through isha, which is the order
                // updateNextPrayer searches.
                for (int i = 0; i < 6; i++) {
                    PrayerEntry entry = new PrayerEntry();
                    if (i == 0) {
                        entry.name = fajrName;
                        entry.time = String.valueOf(((PrayerTime) dayTimes.get(0)).imsak);
                        dayPrayerMinutes[0] = ((PrayerTime) dayTimes.get(0)).imsakMinutes;
                    }
                    if (i == 1) {
                        entry.name = shorouqName;
                        entry.time = String.valueOf(((PrayerTime) dayTimes.get(0)).gunes);
                        dayPrayerMinutes[1] = ((PrayerTime) dayTimes.get(0)).gunesMinutes;
                    }
                    if (i == 2) {
                        entry.name = dhuhrName;
                        entry.time = String.valueOf(((PrayerTime) dayTimes.get(0)).ogle);
                        dayPrayerMinutes[2] = ((PrayerTime) dayTimes.get(0)).ogleMinutes;
                    }
                    if (i == 3) {
                        entry.name = asrName;
                        entry.time = String.valueOf(((PrayerTime) dayTimes.get(0)).ikindi);
                        dayPrayerMinutes[3] = ((PrayerTime) dayTimes.get(0)).ikindiMinutes;
                    }
                    if (i == 4) {
                        entry.name = maghribName;
                        entry.time = String.valueOf(((PrayerTime) dayTimes.get(0)).aksam);
                        dayPrayerMinutes[4] = ((PrayerTime) dayTimes.get(0)).aksamMinutes;
                    }
                    if (i == 5) {
                        entry.name = ishaName;
                        entry.time = String.valueOf(((PrayerTime) dayTimes.get(0)).yatsi);
                        dayPrayerMinutes[5] = ((PrayerTime) dayTimes.get(0)).yatsiMinutes;
                    }
                    widgetRows.add(entry);
                }
            }
            // Both names now refer to the same array, so a later write to one shows in the other.
            prayerMinutes = dayPrayerMinutes;
        } catch (Exception e2) {
        }
    }

    /**
     * Sets every parameter the calculator receives and captures the localized prayer names. Those
     * names follow the resource locale in effect at the time of the call, so a language change
     * takes effect only after this runs again.
     */
    public static void loadSettings(Context context) {
        // the calculation values are read from fixed positions of this string
        String fajrData = BackgroundTask.getCodeText().toString().trim();
        // The string needs at least 25 characters. A shorter one throws
        // StringIndexOutOfBoundsException out of this method, since nothing here catches it.
        String fajrDeg = fajrData.substring(15, 16);
        String minuteStr = fajrData.substring(10, 11);
        String secondStr = fajrData.substring(2, 3);
        String direction = fajrData.substring(3, 4).toString().toUpperCase();
        StringBuilder fajrAngleStr = new StringBuilder();
        fajrAngle = CoordinateConverter.joinFourToDouble(fajrDeg, fajrAngleStr, minuteStr, secondStr, direction);
        rawValue = Double.parseDouble("" + fajrDeg + minuteStr + secondStr + secondStr + direction);
        asrFactor = CoordinateConverter.joinFourToDouble(fajrData.substring(17, 18), new StringBuilder(), secondStr, fajrData.substring(23, 24), direction);
        maghribAngle = CoordinateConverter.joinThreeToDouble(fajrData.substring(17, 18), new StringBuilder(), fajrData.substring(9, 10), direction);
        ishaAngle = CoordinateConverter.joinThreeToDouble(fajrData.substring(1, 2), new StringBuilder(), fajrData.substring(16, 17), direction);
        duhrAngle = CoordinateConverter.joinThreeToDouble(fajrData.substring(24, 25), new StringBuilder(), fajrData.substring(2, 3), direction);
        String tmp = String.valueOf(fajrData.substring(1, 2));
        sunriseAngle = Double.parseDouble(tmp.concat(String.valueOf(direction)));
        SharedPreferences locPrefs = context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
        // Coordinates are stored as strings and fall back to fixed defaults when unset. A
        // non-numeric string throws NumberFormatException to the caller.
        latitude = Double.parseDouble(locPrefs.getString("enlem", "41.012"));
        longitude = Double.parseDouble(locPrefs.getString("boylam", "28.974"));
        locationMode = Ayarlar.AppSettings.getLocationMode(context);
        // When the keys are missing, the defaults are method 1 and a margin of 30.
        calcMethod = locPrefs.getInt("ikodu", 1);
        safetyMargin = locPrefs.getInt("sm", 30);
        fajrName = context.getResources().getString(R.string.fajr);
        shorouqName = context.getResources().getString(R.string.shorouk);
        dhuhrName = context.getResources().getString(R.string.duhr);
        asrName = context.getResources().getString(R.string.asr);
        maghribName = context.getResources().getString(R.string.maghrib);
        ishaName = context.getResources().getString(R.string.ishaa);
        // Fills today's rows with the values just read.
        loadPrayerTimes(context, false);
    }

    /**
     * Computes remainingHours and remainingMinutes from (nextPrayerMinute - 1) - nowMinutes, split
     * by 60. For example, at 22:00 (nowMinutes 1319) with the next fajr at 1740, 1739 - 1319 = 420
     * gives 7 h 0 min. When the next prayer is already behind, it calls updateNextPrayer to pick a
     * new one, which calls back here.
     */
    public static void updateCountdown() {
        try {
            Calendar currentTime = Calendar.getInstance();
            currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            nowMinutes = (currentHour * 60) + (currentTime.get(Calendar.MINUTE) - 1);
            // true while the current day is not later than the day of the last update
            boolean needUpdate = currentTime.get(Calendar.ERA) < lastUpdate.get(Calendar.ERA)
                    || currentTime.get(Calendar.ERA) <= lastUpdate.get(Calendar.ERA)
                    && (currentTime.get(Calendar.YEAR) < lastUpdate.get(Calendar.YEAR)
                    || currentTime.get(Calendar.YEAR) <= lastUpdate.get(Calendar.YEAR)
                    && currentTime.get(Calendar.DAY_OF_YEAR) <= lastUpdate.get(Calendar.DAY_OF_YEAR));
            // When the clock has moved to a later day than lastUpdate, only lastUpdate advances.
            // The remaining values keep their previous contents for this call.
            if (!needUpdate) {
                lastUpdate = currentTime;
            } else if (nowMinutes == nextPrayerMinute) {
                remainingHours = 0;
                remainingMinutes = 0;
            } else if (nowMinutes != nextPrayerMinute + 1 || !alertPending) {
                alertPending = true;
                if (nextPrayerMinute > nowMinutes) {
                    remainingHours = (nextPrayerMinute - 1) - nowMinutes;
                    remainingHours = remainingHours / 60;
                    remainingMinutes = ((nextPrayerMinute - 1) - nowMinutes) % 60;
                    return;
                } else if (dayTimes.size() > 0) {
                    updateNextPrayer();
                }
            } else {
                // Reached when nowMinutes is nextPrayerMinute + 1 and alertPending is set.
                // Clearing the flag makes a nested call from updateNextPrayer take the previous
                // branch, which sets it again.
                alertPending = false;
                if (dayTimes.size() > 0) {
                    updateNextPrayer();
                }
                if (nextPrayerMinute > nowMinutes) {
                    remainingHours = (nextPrayerMinute - 1) - nowMinutes;
                    remainingHours = remainingHours / 60;
                    remainingMinutes = ((nextPrayerMinute - 1) - nowMinutes) % 60;
                    return;
                } else if (dayTimes.size() > 0) {
                    updateNextPrayer();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The locale is applied first so loadSettings picks up names in the chosen language. On a
     * widget update, the app's own update action or boot, it reloads settings and times, calls
     * onUpdate with every placed id and restarts the service. super.onReceive still runs for every
     * intent, so the enabled and disabled broadcasts reach onEnabled and onDisabled.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String code = AdsHelper.languageCode(Ayarlar.AppSettings.getLanguage(context));
            Locale locale = new Locale(code);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            Configuration config = context.getResources().getConfiguration();
            config.locale = locale;
            context.getResources().updateConfiguration(config, metrics);
        } catch (Exception e) {
        }
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")
                || intent.getAction().equals("com.melnetro.widget.WIDGET_UPDATE")
                || "android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            lastUpdate = Calendar.getInstance();
            loadSettings(context);
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            onUpdate(context, widgetManager, widgetManager.getAppWidgetIds(new ComponentName(context, Widget_S.class)));
            try {
                Intent startServiceIntent = new Intent("com.melnetro.widget_s.action.UPDATE_TIME");
                startServiceIntent.setPackage("com.melnetro.qiblacompass");
                context.startService(startServiceIntent);
            } catch (Exception e) {
            }
        }
        super.onReceive(context, intent);
    }

    /**
     * Keeps the clock receiver registered for as long as the service runs. TIME_TICK is delivered
     * only to receivers registered at runtime, which is why registration happens in onCreate and
     * is undone in onDestroy.
     */
    public static final class UpdateTimeService_S extends Service {
        /**
         * Static, so every instance uses the one filter built in the static block.
         */
        public static final IntentFilter timeFilter = new IntentFilter();
        /**
         * Built with this service so the receiver's update task uses it as its Context.
         */
        public final TimeTickReceiver timeReceiver = new TimeTickReceiver(this);
        public Calendar clock;

        static {
            timeFilter.addAction("android.intent.action.TIME_TICK");
            timeFilter.addAction("android.intent.action.TIME_SET");
            timeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        }

        @Override
        public final void onCreate() {
            super.onCreate();
            try {
                String code = AdsHelper.languageCode(Ayarlar.AppSettings.getLanguage(this));
                Locale locale = new Locale(code);
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                Configuration config = getResources().getConfiguration();
                config.locale = locale;
                getResources().updateConfiguration(config, metrics);
            } catch (Exception e) {
            }
            // The clock is created before the receiver is registered, so the update task, which
            // sets its time, never finds it null.
            this.clock = Calendar.getInstance();
            registerReceiver(timeReceiver, timeFilter);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            unregisterReceiver(timeReceiver);
        }

        /**
         * Only the UPDATE_TIME action triggers an immediate refresh; other starts just keep the
         * service running. Returning 1 (START_STICKY) asks the system to restart the service after
         * it is killed. The restart comes with a null intent, so the next refresh then waits for a
         * clock broadcast.
         */
        @Override
        public final int onStartCommand(Intent intent, int flags, int startId) {
            super.onStartCommand(intent, flags, startId);
            if (intent != null && "com.melnetro.widget_s.action.UPDATE_TIME".equals(intent.getAction())) {
                new WidgetUpdateTask(this).execute();
            }
            return 1;
        }

        /**
         * Binding is not supported; the service is only started and stopped.
         */
        @Override
        public final IBinder onBind(Intent intent) {
            return null;
        }
    }
}
