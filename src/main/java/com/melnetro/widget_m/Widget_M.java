/*
 * Runs a home-screen widget that shows the current prayer period and a countdown to its end,
 * keeping its shared state in static fields read by the service and the receiver. loadSettings
 * reads calculation inputs, location and localized names, then calls loadPrayerTimes to fill
 * today's entries and minute values; loadNextDayTimes fills tomorrow's minutes the same way. The
 * nested service registers TimeTickReceiver for clock broadcasts, and each one runs a
 * WidgetTimeUpdater. updateCurrentPrayer picks the period for the current minute and calls
 * updateCountdown, which calls back into updateCurrentPrayer once the end has passed; both read
 * the arrays loadSettings fills and fail silently if it has not run.
 */
package com.melnetro.widget_m;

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

import app.util.AdsHelper;

import com.melnetro.activty.Ayarlar;
import com.melnetro.qiblacompass.R;

import helper.CoordinateConverter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.data.PrayerEntry;
import app.data.PrayerTime;

import task.BackgroundTask;

/**
 * Implementation of App Widget functionality.
 */
public class Widget_M extends AppWidgetProvider {

    public static final DecimalFormat integerFormat = new DecimalFormat("0");
    /**
     * Pads to at least two digits, so 7 formats as "07".
     */
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * Day marker that updateCountdown compares against the clock to notice a new day; it is reset
     * whenever settings are reloaded.
     */
    public static Calendar lastUpdateTime;

    public static ArrayList<PrayerTime> prayerTimes;
    /**
     * Six entries in the order fajr, shorouk, duhr, asr, maghrib, ishaa, matching the indices
     * updateCurrentPrayer reads; the list stays empty when the time source returns nothing.
     */
    public static ArrayList<PrayerEntry> prayerItems;

    /**
     * Minute of day at which the current period ends; after ishaa it is pushed past 1440 so it
     * stays ahead of the clock across midnight.
     */
    public static int prayerEndMinute;
    public static int currentPrayerIndex;
    /**
     * Deliberately one less than the real minute count; the extra minus one in the countdown
     * formula cancels it.
     */
    public static int currentMinuteOfDay;
    public static int currentHour;
    public static int remainingHours;
    public static int remainingMinutes;

    /**
     * Minute-of-day boundaries for today; loadPrayerTimes fills the buffer and then points
     * prayerMinutes at the same array.
     */
    public static int[] prayerMinutes, prayerMinutesBuffer;
    public static int[] nextDayMinutes, nextDayMinutesBuffer;

    public static boolean isFallbackWindow = false;
    /**
     * Lets the boundary transition in updateCountdown run once per end minute; it is cleared when
     * the transition runs and re-armed on any ordinary minute.
     */
    public static boolean tickPending = true;

    public static String cityName;
    public static String fajrName, shoroukName, duhrName, asrName, maghribName, ishaaName;
    public static String currentPrayerName = "";

    public static int calcMethod, sampleMinutes, regionCode;
    public static double longitude, latitude;
    public static double   fajrTimeValue, fajrParsedValue, shoroukTimeValue, duhrTimeValue,
            asrTimeValue, maghribTimeValue, ishaaTimeValue;

    /**
     * Prepends zeros until the trimmed length reaches two: "5" gives "05", "12" is unchanged and
     * "" gives "00". Length is measured on the trimmed text, but the untrimmed value is appended.
     */
    public static String padTwoDigits(String value) {
        int len = value.trim().length();
        String output = "";
        for (int i = 0; i < (2 - len); i++) {
            output = output + "0";
        }
        return output + value;
    }

    // Codes 1020..1025 mark the period after each prayer; 1025 covers the night until the next fajr.
    public static void updateCurrentPrayer() {
        // Each period runs from just after one boundary up to and including the next; any
        // exception, such as unloaded arrays, is swallowed and leaves the previous period in
        // place.
        try {
            Calendar calendar = Calendar.getInstance();
            // For example, 13:45 gives 13 * 60 + 45 = 825.
            int totalMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            // From midnight through the fajr minute the night period after ishaa still applies;
            // its end is nextDayMinutes[0], or today's fajr when nextDayMinutes is still null.
            if (totalMinutes == 0 || totalMinutes == 1440 || (totalMinutes >= 0 && totalMinutes <= prayerMinutes[0])) {

                currentPrayerIndex = 1025;
                isFallbackWindow = true;
                try {
                    prayerEndMinute = nextDayMinutes[0];
                } catch (Exception e) {
                    prayerEndMinute = prayerMinutes[0];
                }
                currentPrayerName = prayerItems.get(5).name;

            } else {
                // For example, with fajr at 330 and shorouk at 420, minute 400 selects 1020 with
                // fajr as the name and 420 as the end.
                if (totalMinutes > prayerMinutes[0] && totalMinutes <= prayerMinutes[1]) {
                    currentPrayerIndex = 1020;
                    prayerEndMinute = prayerMinutes[1];
                    currentPrayerName = prayerItems.get(0).name;
                }

                else if (totalMinutes > prayerMinutes[1] && totalMinutes <= prayerMinutes[2]) {
                    currentPrayerIndex = 1021;
                    prayerEndMinute = prayerMinutes[2];
                    currentPrayerName = prayerItems.get(1).name;
                }

                else if (totalMinutes > prayerMinutes[2] && totalMinutes <= prayerMinutes[3]) {
                    currentPrayerIndex = 1022;
                    prayerEndMinute = prayerMinutes[3];
                    currentPrayerName = prayerItems.get(2).name;
                }

                else if (totalMinutes > prayerMinutes[3] && totalMinutes <= prayerMinutes[4]) {
                    currentPrayerIndex = 1023;
                    prayerEndMinute = prayerMinutes[4];
                    currentPrayerName = prayerItems.get(3).name;
                }

                else if (totalMinutes > prayerMinutes[4] && totalMinutes <= prayerMinutes[5]) {
                    currentPrayerIndex = 1024;
                    prayerEndMinute = prayerMinutes[5];
                    currentPrayerName = prayerItems.get(4).name;
                }

                else if (totalMinutes > prayerMinutes[5] && totalMinutes < 1440) {
                    // The end gets 1440 added so the countdown spans midnight: ishaa at 1230 and
                    // tomorrow's fajr at 335 give 1775, and at 23:00 the countdown is 1775 - 1 -
                    // 1379 = 395 minutes, shown as 6 h 35 min.
                    currentPrayerIndex = 1025;
                    currentPrayerName = prayerItems.get(5).name;
                    try {
                        prayerEndMinute = nextDayMinutes[0] + 1440;
                    } catch (Exception e) {
                        prayerEndMinute = prayerMinutes[0] + 1440;
                    }
                }
            }
            updateCountdown();
        }
        catch (Exception ignored) {
        }
    }

    /**
     * Splits the minutes left until prayerEndMinute into hours and minutes and moves to the next
     * period once the end has passed; a null lastUpdateTime throws and is swallowed, leaving the
     * values unchanged.
     */
    public static void updateCountdown() {
        try {
            Calendar calendar = Calendar.getInstance();
            currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // With the end at 900 and the clock at 13:45 this is 824, and the countdown becomes
            // (900 - 1 - 824) = 75 minutes, which is 1 h 15 min.
            currentMinuteOfDay = currentHour * 60 + (calendar.get(Calendar.MINUTE) - 1);
            // True when the current day lies after the day of the last update.
            boolean timeChanged = !(calendar.get(Calendar.ERA) < lastUpdateTime.get(Calendar.ERA)
                    || (calendar.get(Calendar.ERA) <= lastUpdateTime.get(Calendar.ERA)
                    && (calendar.get(Calendar.YEAR) < lastUpdateTime.get(Calendar.YEAR)
                    || (calendar.get(Calendar.YEAR) <= lastUpdateTime.get(Calendar.YEAR)
                    && calendar.get(Calendar.DAY_OF_YEAR) <= lastUpdateTime.get(Calendar.DAY_OF_YEAR)))));

            // On the first call of a new day only the marker advances; the countdown values keep
            // their previous numbers until the next call.
            if (timeChanged) {
                lastUpdateTime = calendar;
            } else if (currentMinuteOfDay == prayerEndMinute) {
                remainingHours = 0;
                remainingMinutes = 0;
            } else if (currentMinuteOfDay == (prayerEndMinute + 1) && tickPending) {
                tickPending = false;
                updateCurrentPrayer();
                if (prayerEndMinute > currentMinuteOfDay) {
                    remainingHours = (prayerEndMinute - 1 - currentMinuteOfDay) / 60;
                    remainingMinutes = (prayerEndMinute - 1 - currentMinuteOfDay) % 60;
                } else {
                    // The new end has also passed, so the period is chosen again.
                    updateCurrentPrayer();
                }
            } else {
                // Re-arms the transition and, while the end lies ahead, computes the countdown; an
                // end already behind the clock, as after a reload, selects the period again.
                tickPending = true;
                if (prayerEndMinute > currentMinuteOfDay) {
                    remainingHours = (prayerEndMinute - 1 - currentMinuteOfDay) / 60;
                    remainingMinutes = (prayerEndMinute - 1 - currentMinuteOfDay) % 60;
                } else {
                    updateCurrentPrayer();
                }
            }
        }
        catch (Exception ignored) {
        }
    }

    /**
     * Counts the placed instances of this widget, or 0 when the manager returns null.
     */
    public static int getWidgetCount(Context context) {
        ComponentName componentName = new ComponentName(context, Widget_M.class);
        int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
        if (widgetIds != null) {
            return widgetIds.length;
        }
        return 0;
    }

    /**
     * Runs when the last instance is removed: stops the update service and then the AdsHelper
     * monitor, ignoring any failure of the latter.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        // The service is stopped both by its class and by an action intent limited to the app's
        // package.
        context.stopService(new Intent(context, UpdateTimeService_M.class).setPackage("com.melnetro.qiblacompass"));
        context.stopService(new Intent(UpdateTimeService_M.ACTION_UPDATE_TIME).setPackage("com.melnetro.qiblacompass"));


        try {
            AdsHelper.stopMonitorIfNoWidgets(context);
        }catch (Exception e) {
        }
    }

    /**
     * Runs when the first instance is placed; settings and prayer times are loaded before the
     * service is started, so its first update works on filled fields.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        try {
            AdsHelper.updateMonitorService(context);
        }catch (Exception e) {
        }

        lastUpdateTime = Calendar.getInstance();

        loadSettings(context);

        try {
            context.startService(new Intent(UpdateTimeService_M.ACTION_UPDATE_TIME).setPackage("com.melnetro.qiblacompass"));
        } catch (Exception e) {
        }
    }

    public static void loadSettings(Context context) {
        // The calculation constants are assembled from single characters of this text.
        String timeRaw = BackgroundTask.getCodeText().toString().trim();
        // Positions up to 24 are read, so the trimmed text needs at least 25 characters; otherwise
        // substring throws, and nothing here catches it.
        String part15 = timeRaw.substring(15, 16);
        String part10 = timeRaw.substring(10, 11);
        String part2 = timeRaw.substring(2, 3);
        String part3 = timeRaw.substring(3, 4).toString().toUpperCase();
        fajrTimeValue = CoordinateConverter.joinFourToDouble(part15, new StringBuilder(), part10, part2, part3);
        // Built from five characters, with part2 used twice; a non-numeric result makes
        // parseDouble throw to the caller.
        fajrParsedValue = Double.parseDouble("" + part15 + part10 + part2 + part2 + part3);
        String part17 = timeRaw.substring(17, 18);
        String part23 = timeRaw.substring(23, 24);
        shoroukTimeValue = CoordinateConverter.joinFourToDouble(part17, new StringBuilder(), part2, part23, part3);
        String part9 = timeRaw.substring(9, 10);
        duhrTimeValue = CoordinateConverter.joinThreeToDouble(part17, new StringBuilder(), part9, part3);
        String part1 = timeRaw.substring(1, 2);
        String part16 = timeRaw.substring(16, 17);
        asrTimeValue = CoordinateConverter.joinThreeToDouble(part1, new StringBuilder(), part16, part3);
        String part24 = timeRaw.substring(24, 25);
        String secondPart2 = timeRaw.substring(2, 3);
        maghribTimeValue = CoordinateConverter.joinThreeToDouble(part24, new StringBuilder(), secondPart2, part3);
        ishaaTimeValue = Double.parseDouble(String.valueOf(timeRaw.substring(1, 2)).concat(String.valueOf(part3)));

        // Coordinates are stored as strings and parsed, defaulting to 41.012 and 28.974 when
        // absent; a stored non-numeric string throws NumberFormatException.
        SharedPreferences sharedPref = context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
        latitude = Double.parseDouble(sharedPref.getString("enlem", "41.012"));
        longitude = Double.parseDouble(sharedPref.getString("boylam", "28.974"));
        regionCode = Ayarlar.AppSettings.getRegionCode(context);
        calcMethod = sharedPref.getInt("ikodu", 1);
        sampleMinutes = sharedPref.getInt ("sm", 30);

        // Language setting 1 reads the sehiradi key, any other value reads sehiradi_en, and both
        // default to "Istanbul".
        if (Ayarlar.AppSettings.getLanguage(context) == 1)
            cityName = sharedPref.getString("sehiradi", "Istanbul");
        else
            cityName = sharedPref.getString("sehiradi_en", "Istanbul");

        // Callers in this file set the resources' locale before this runs, so the names follow the
        // language chosen in the app.
        fajrName = context.getResources().getString(R.string.fajr);
        shoroukName = context.getResources().getString(R.string.shorouk);
        duhrName = context.getResources().getString(R.string.duhr);
        asrName = context.getResources().getString(R.string.asr);
        maghribName = context.getResources().getString(R.string.maghrib);
        ishaaName = context.getResources().getString(R.string.ishaa);

        // Runs last because it passes the fields set above to the calculator and copies the names
        // into the entries.
        loadPrayerTimes(context);
    }

    /**
     * Builds today's data either from the calculator (time source 0) or from AdsHelper's stored
     * list, keyed by year, padded month and padded day concatenated and parsed as a long.
     */
    public static void loadPrayerTimes(Context context) {
        try {
            // Fresh lists replace the old ones first, so a failed load leaves them empty and the
            // receiver's get(0) check triggers a reload on the next tick.
            prayerTimes = new ArrayList<>();
            prayerItems = new ArrayList<>();

            Calendar calendar = Calendar.getInstance();
            int todayYear = calendar.get(Calendar.YEAR);
            int todayMonth = calendar.get(Calendar.MONTH) + 1;
            int todayDay = calendar.get(Calendar.DAY_OF_MONTH);

            if (Ayarlar.AppSettings.getTimeSource(context) == 0) {
                prayerTimes = PrayerTimesCalculator.calculate(context, calcMethod, sampleMinutes, longitude, latitude, 1, regionCode, todayDay, todayMonth, todayYear, fajrTimeValue, fajrParsedValue, shoroukTimeValue, duhrTimeValue, asrTimeValue, maghribTimeValue, ishaaTimeValue);
            } else {
                String paddedDay = AdsHelper.padLeadingZero(String.valueOf(todayDay));
                prayerTimes = AdsHelper.loadVakitList(context , Long.parseLong (todayYear + AdsHelper.padLeadingZero(String.valueOf(todayMonth)) + paddedDay), 0);
            }

            // prayerMinutes is replaced by a zero array first, so an exception while filling
            // leaves zeros rather than the previous day's values.
            prayerMinutes = new int[6];
            prayerMinutesBuffer = new int[6];

            // Only the first row of prayerTimes is read; its six times and minute values go to
            // indices 0 through 5 in prayer order.
            if (prayerTimes.size() > 0) {
                for (int i = 0; i < 6; i++) {
                    PrayerEntry prayerItem = new PrayerEntry();

                    if (i == 0) {
                        prayerItem.name = fajrName;
                        prayerItem.time = String.valueOf(prayerTimes.get(0).imsak);
                        prayerMinutesBuffer[0] = prayerTimes.get(0).imsakMinutes;
                    }
                    if (i == 1) {
                        prayerItem.name = shoroukName;
                        prayerItem.time = String.valueOf(prayerTimes.get(0).gunes);
                        prayerMinutesBuffer[1] = prayerTimes.get(0).gunesMinutes;
                    }
                    if (i == 2) {
                        prayerItem.name = duhrName;
                        prayerItem.time = String.valueOf(prayerTimes.get(0).ogle);
                        prayerMinutesBuffer[2] = prayerTimes.get(0).ogleMinutes;
                    }
                    if (i == 3) {
                        prayerItem.name = asrName;
                        prayerItem.time = String.valueOf(prayerTimes.get(0).ikindi);
                        prayerMinutesBuffer[3] = prayerTimes.get(0).ikindiMinutes;
                    }
                    if (i == 4) {
                        prayerItem.name = maghribName;
                        prayerItem.time = String.valueOf(prayerTimes.get(0).aksam);
                        prayerMinutesBuffer[4] = prayerTimes.get(0).aksamMinutes;
                    }
                    if (i == 5) {
                        prayerItem.name = ishaaName;
                        prayerItem.time = String.valueOf(prayerTimes.get(0).yatsi);
                        prayerMinutesBuffer[5] = prayerTimes.get(0).yatsiMinutes;
                    }

                    prayerItems.add(prayerItem);
                }
            }

            prayerMinutes = prayerMinutesBuffer;
        }
        catch (Exception ignored){
        }
    }

    /**
     * Started service that keeps the clock receiver registered for as long as it lives; returning
     * START_STICKY lets the system restart it after killing it, and onBind returning null rules
     * out binding.
     */
    public static class UpdateTimeService_M extends Service {
        public static final String ACTION_UPDATE_TIME = "com.melnetro.widget_m.action.UPDATE_TIME";
        /**
         * TIME_TICK reaches only receivers registered at runtime, which is why the receiver lives
         * in this service rather than in the manifest.
         */
        public static final IntentFilter timeChangeFilter = new IntentFilter();
        public Calendar lastTickTime;
        /**
         * The receiver gets this service so that its WidgetTimeUpdater runs against it.
         */
        public final TimeTickReceiver timeReceiver = new TimeTickReceiver(this);

        static {
            timeChangeFilter.addAction("android.intent.action.TIME_TICK");
            timeChangeFilter.addAction("android.intent.action.TIME_SET");
            timeChangeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        }

        @Override
        public void onCreate() {
            super.onCreate();

            // Applies the app's language to this service's resources; on failure the system locale
            // stays.
            try {
                String lang = AdsHelper.languageCode(Ayarlar.AppSettings.getLanguage(UpdateTimeService_M.this));
                Locale locale = new Locale(lang);
                DisplayMetrics dm = getResources().getDisplayMetrics();
                Configuration conf = getResources().getConfiguration();
                conf.locale = locale;
                getResources().updateConfiguration(conf, dm);
            } catch (Exception e) {
            }

            lastTickTime = Calendar.getInstance();
            // Registered once in onCreate and released in onDestroy, so repeated starts do not
            // register it twice.
            registerReceiver(timeReceiver, timeChangeFilter);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            unregisterReceiver(timeReceiver);
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            super.onStartCommand(intent, flags, startId);

            // A sticky restart delivers a null intent, so no immediate update runs then; the
            // receiver registered in onCreate refreshes on the next tick.
            if (intent != null) {
                if (ACTION_UPDATE_TIME.equals(intent.getAction())) {
                    new WidgetTimeUpdater(UpdateTimeService_M.this).execute();
                }
            }

            return START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

    }
    /**
     * The locale is set first so that names loaded below, and in onEnabled via super.onReceive,
     * follow the app's language.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            String lang = AdsHelper.languageCode(Ayarlar.AppSettings.getLanguage(context));
            Locale locale = new Locale(lang);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Configuration conf = context.getResources().getConfiguration();
            conf.locale = locale;
            context.getResources().updateConfiguration(conf, dm);
        } catch (Exception e) {
        }

        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                || intent.getAction().equals("com.melnetro.widget.WIDGET_UPDATE")
                || Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){

            lastUpdateTime = Calendar.getInstance();

            loadSettings(context);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Redraws every instance of this provider with the reloaded data.
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget_M.class)));

            try {
                context.startService(new Intent(UpdateTimeService_M.ACTION_UPDATE_TIME).setPackage("com.melnetro.qiblacompass"));
            }catch (Exception e) {
            }
        }
        super.onReceive(context, intent);
    }

    /**
     * Same source choice as loadPrayerTimes but for the following day, keeping only the minute
     * values; it reads the static inputs loadSettings fills, so that must have run first.
     */
    public static void loadNextDayTimes(UpdateTimeService_M context) {
        ArrayList<PrayerTime> nextPrayerTimes = new ArrayList<>();

        try {
            Calendar calendar = Calendar.getInstance();
            // Adding one day rolls month and year as needed, so the last day of a year yields day
            // 1 of month 1 of the next year.
            calendar.add(Calendar.DATE, 1);

            int todayYear = calendar.get(Calendar.YEAR);
            int todayMonth = calendar.get(Calendar.MONTH) + 1;
            int todayDay = calendar.get(Calendar.DAY_OF_MONTH);

            if (Ayarlar.AppSettings.getTimeSource(context) == 0) {
                nextPrayerTimes = PrayerTimesCalculator.calculate(context, calcMethod, Widget_M.sampleMinutes, Widget_M.longitude, Widget_M.latitude, 1, regionCode, todayDay, todayMonth, todayYear, Widget_M.fajrTimeValue, fajrParsedValue, Widget_M.shoroukTimeValue, Widget_M.duhrTimeValue, Widget_M.asrTimeValue, maghribTimeValue, Widget_M.ishaaTimeValue);
            } else {
                String paddedDay = AdsHelper.padLeadingZero(String.valueOf(todayDay));
                nextPrayerTimes = AdsHelper.loadVakitList(context , Long.parseLong (todayYear + AdsHelper.padLeadingZero(String.valueOf(todayMonth)) + paddedDay), 0);
            }

            // Until this runs nextDayMinutes is null, and updateCurrentPrayer then falls back to
            // today's fajr; a failed fill leaves zeros here.
            nextDayMinutes = new int[6];
            nextDayMinutesBuffer = new int[6];

            if (nextPrayerTimes.size() > 0) {
                for (int i = 0; i < 6; i++) {
                    if (i == 0) {
                        String time = nextPrayerTimes.get(0).imsak;
                        nextDayMinutesBuffer[0] = nextPrayerTimes.get(0).imsakMinutes;
                    }
                    if (i == 1) {
                        String time = nextPrayerTimes.get(0).gunes;
                        nextDayMinutesBuffer[1] = nextPrayerTimes.get(0).gunesMinutes;
                    }
                    if (i == 2) {
                        String time = nextPrayerTimes.get(0).ogle;
                        nextDayMinutesBuffer[2] = nextPrayerTimes.get(0).ogleMinutes;
                    }
                    if (i == 3) {
                        String time = nextPrayerTimes.get(0).ikindi;
                        nextDayMinutesBuffer[3] = nextPrayerTimes.get(0).ikindiMinutes;
                    }
                    if (i == 4) {
                        String time = nextPrayerTimes.get(0).aksam;
                        nextDayMinutesBuffer[4] = nextPrayerTimes.get(0).aksamMinutes;
                    }
                    if (i == 5) {
                        String time = nextPrayerTimes.get(0).yatsi;
                        nextDayMinutesBuffer[5] = nextPrayerTimes.get(0).yatsiMinutes;
                    }
                }
            }

            nextDayMinutes = nextDayMinutesBuffer;
        }
        catch (Exception ignored){
        }
    }


}
