/*
 * Keeps one day's prayer schedule in static fields and works out which period is running and how
 * long remains until it ends. loadSettings reads angles, location, names and options, then calls
 * loadPrayerTimes, which fills prayerEntries and prayerMinutes for today from
 * PrayerTimesCalculator or from AdsHelper.loadVakitList, depending on the calculation mode.
 * loadTomorrowPrayers fills tomorrowMinutes, whose first entry ends the period after isha.
 * updateCurrentPrayer and updateRemainingTime call each other to pick the period and count down to
 * its end. The nested service keeps a TimeTickReceiver registered while it runs, and the provider
 * callbacks reload settings and start that service; the provider, the service and the receiver all
 * share the static state.
 */
package com.melnetro.widget_trs;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.util.DisplayMetrics;

import app.prayer.PrayerTimesCalculator;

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
import app.util.AdsHelper;

public class Widget_TRS extends AppWidgetProvider {
    /**
     * Raw list from the calculator or the loader for today; only its first element is read, as a
     * PrayerTime.
     */
    public static ArrayList prayerList;
    /**
     * Six PrayerEntry objects in the order fajr, sunrise, duhr, asr, maghrib, isha; it stays empty
     * when the source list is empty, and TimeTickReceiver then treats the data as not loaded.
     */
    public static ArrayList prayerEntries;
    public static String cityName = "";
    public static String fajrName;
    public static String sunriseName;
    public static String duhrName;
    public static String asrName;
    public static String maghribName;
    public static String ishaaName;
    /**
     * Cleared while updateRemainingTime handles the minute after a period ends, and set again on
     * every ordinary pass, so that handling happens once per period end.
     */
    public static boolean tickFlag = true;
    public static String currentPrayerName = "";
    /**
     * Set to 1020 through 1024 for the intervals ending at today's second to sixth times, paired
     * with entries 0 to 4, and to 1025 with entry 5 for the spans before the first time and after
     * the last.
     */
    public static int currentPrayerCode;
    public static boolean isNightPeriod = false;
    public static int calcMethod;
    public static int timeZoneIndex;
    /**
     * Tomorrow's six times in minutes since midnight; null until loadTomorrowPrayers runs, in
     * which case the period after isha falls back to today's first time.
     */
    public static int[] tomorrowMinutes;
    public static int[] tomorrowMinutesTemp;
    /**
     * One less than the real minutes since midnight, as updateRemainingTime computes it; for
     * example 13:05 gives 784.
     */
    public static int nowMinutes;
    public static int nowHour;
    /**
     * Minute at which the running period ends; after isha it goes past 1439 and points into
     * tomorrow.
     */
    public static int currentPeriodEndMinute;
    public static int remainingHours;
    public static int remainingMinutes;
    /**
     * Set before each settings reload; updateRemainingTime compares it with now to detect a new
     * calendar day.
     */
    public static Calendar lastUpdate;
    public static int safetyMargin;
    public static double latitude;
    public static double longitude;
    /**
     * Today's six times in minutes since midnight, in the same order as prayerEntries; they are
     * compared against hour * 60 + minute.
     */
    public static int[] prayerMinutes;
    /**
     * loadPrayerTimes fills this array and only then points prayerMinutes at it, so prayerMinutes
     * is replaced only once the loop has finished.
     */
    public static int[] newPrayerMinutes;
    /**
     * Calculation parameters passed to PrayerTimesCalculator; only loadSettings sets them.
     */
    public static double fajrAngle;
    public static double duhrAngle;
    public static double asrAngle;
    public static double maghribAngle;
    public static double sunriseAngle;
    public static double ishaaAngle;
    public static double latitudeOffset;
    public static final DecimalFormat integerFormat = new DecimalFormat("0");
    /**
     * integerFormat prints without decimals, and twoDigitFormat pads to at least two digits, so 5
     * becomes 05.
     */
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * Runs unbound; while it is alive it keeps tickReceiver registered for minute ticks and clock
     * changes, and each UPDATE_TIME start request refreshes the widget once.
     */
    public static final class UpdateTimeService_TRS extends Service {
        public static final IntentFilter timeChangeFilter = new IntentFilter();
        /**
         * Created with the service, so each tick refreshes through the same service instance that
         * registered the receiver.
         */
        public final TimeTickReceiver tickReceiver = new TimeTickReceiver(this);
        public Calendar lastTickTime;

        static {
            // TIME_TICK arrives once a minute and is delivered only to receivers registered in
            // code, such as this one; TIME_SET and TIMEZONE_CHANGED cover manual clock and zone
            // changes.
            timeChangeFilter.addAction("android.intent.action.TIME_TICK");
            timeChangeFilter.addAction("android.intent.action.TIME_SET");
            timeChangeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        }

        @Override
        public final void onCreate() {
            super.onCreate();
            try {
                // Applies the app's chosen language to this service's resources, so strings read
                // through them follow it; on any failure the system locale stays in place.
                String languageCode = AdsHelper.languageCode(Ayarlar.AppSettings.getLanguage(this));
                Locale locale = new Locale(languageCode);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = getResources().getConfiguration();
                configuration.locale = locale;
                resources.updateConfiguration(configuration, displayMetrics);
            } catch (Exception e) {
            }
            this.lastTickTime = Calendar.getInstance();
            registerReceiver(this.tickReceiver, timeChangeFilter);
        }

        @Override
        public final int onStartCommand(Intent intent, int flags, int startId) {
            super.onStartCommand(intent, flags, startId);
            // A null intent, which a sticky restart can deliver, or any other action only keeps
            // the service running and does not refresh.
            if (intent != null && "com.melnetro.widget_trs.action.UPDATE_TIME".equals(intent.getAction())) {
                new WidgetRefresher(this).execute();
            }
            return 1; // START_STICKY
        }

        @Override
        public final IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            // Paired with the registration in onCreate; unregistering a receiver that is not
            // registered throws, so the two calls must stay together.
            unregisterReceiver(this.tickReceiver);
        }
    }

    /**
     * Uses the location and angles left by loadSettings to get tomorrow's times from the same
     * source that loadPrayerTimes uses.
     */
    public static void loadTomorrowPrayers(UpdateTimeService_TRS service) {
        ArrayList prayerTimes = new ArrayList();
        try {
            ArrayList prayers = new ArrayList();
            Calendar calendar = Calendar.getInstance();
            // Field 5 is Calendar.DATE, so this moves one day ahead and rolls the month and year
            // over as needed.
            calendar.add(5, 1);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (Ayarlar.AppSettings.getCalculationMode(service) == 0) {
                prayers = PrayerTimesCalculator.calculate(service, calcMethod, safetyMargin, longitude, latitude, 1, timeZoneIndex, day, month, year, fajrAngle, ishaaAngle, asrAngle, maghribAngle, sunriseAngle, duhrAngle, latitudeOffset);
            } else {
                // Builds one number from the year followed by the month and the day, each passed
                // through AdsHelper.padLeadingZero, and uses it as the key for the stored list.
                long dateCode = Long.parseLong(year + AdsHelper.padLeadingZero(String.valueOf(month)) + AdsHelper.padLeadingZero(String.valueOf(day)));
                prayers = AdsHelper.loadVakitList(service, dateCode, 0);
            }
            tomorrowMinutes = new int[6];
            tomorrowMinutesTemp = new int[6];
            // An empty list leaves tomorrowMinutes all zeros; only the first PrayerTime is read,
            // and i picks which of its minute fields goes into slot i.
            if (prayers.size() > 0) {
                for (int i = 0; i < 6; i++) {
                    if (i == 0) {
                        String fajrTime = ((PrayerTime) prayers.get(0)).imsak;
                        tomorrowMinutesTemp[0] = ((PrayerTime) prayers.get(0)).imsakMinutes;
                    }
                    if (i == 1) {
                        String sunriseTime = ((PrayerTime) prayers.get(0)).gunes;
                        tomorrowMinutesTemp[1] = ((PrayerTime) prayers.get(0)).gunesMinutes;
                    }
                    if (i == 2) {
                        String duhrTime = ((PrayerTime) prayers.get(0)).ogle;
                        tomorrowMinutesTemp[2] = ((PrayerTime) prayers.get(0)).ogleMinutes;
                    }
                    if (i == 3) {
                        String asrTime = ((PrayerTime) prayers.get(0)).ikindi;
                        tomorrowMinutesTemp[3] = ((PrayerTime) prayers.get(0)).ikindiMinutes;
                    }
                    if (i == 4) {
                        String maghribTime = ((PrayerTime) prayers.get(0)).aksam;
                        tomorrowMinutesTemp[4] = ((PrayerTime) prayers.get(0)).aksamMinutes;
                    }
                    if (i == 5) {
                        String ishaaTime = ((PrayerTime) prayers.get(0)).yatsi;
                        tomorrowMinutesTemp[5] = ((PrayerTime) prayers.get(0)).yatsiMinutes;
                    }
                }
            }
            // Exceptions are swallowed, so a failure in the calculation or loading keeps whatever
            // tomorrowMinutes held before.
            tomorrowMinutes = tomorrowMinutesTemp;
        } catch (Exception e) {
        }
    }

    /**
     * Prepends zeros until the trimmed length reaches two but keeps the untrimmed text, so "7"
     * gives "07" and "12" or longer strings come back unchanged.
     */
    public static String padTwoDigits(String input) {
        int length = input.trim().length();
        String zeros = "";
        for (int i = 0; i < 2 - length; i++) {
            zeros = zeros + "0";
        }
        return zeros + input;
    }

    /**
     * Finds the interval between today's times that holds the current minute and records its code,
     * end minute and name, then recomputes the countdown. Each interval is open at its start and
     * closed at its end, so at a prayer's own minute the period ending there is still current.
     * With times 330, 400, 780, 960, 1140, 1230, the minute 780 (13:00) gives code 1021, an end of
     * 780 and the name of entry 1. Any exception, such as a missing entry, leaves the earlier
     * values.
     */
    public static void updateCurrentPrayer() {
        try {
            Calendar calendar = Calendar.getInstance();
            // Unlike updateRemainingTime, this is the real minute, with no one subtracted.
            int currentMinutes = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
            if (currentMinutes == 0 || currentMinutes == 1440 || (currentMinutes >= 0 && currentMinutes <= prayerMinutes[0])) {
                // Between midnight and fajr the isha period is still running, until today's fajr
                currentPrayerCode = 1025;
                isNightPeriod = true;
                currentPeriodEndMinute = prayerMinutes[0];
                currentPrayerName = ((PrayerEntry) prayerEntries.get(5)).name;
            } else if (currentMinutes > prayerMinutes[0] && currentMinutes <= prayerMinutes[1]) {
                currentPrayerCode = 1020;
                currentPeriodEndMinute = prayerMinutes[1];
                currentPrayerName = ((PrayerEntry) prayerEntries.get(0)).name;
            } else if (currentMinutes > prayerMinutes[1] && currentMinutes <= prayerMinutes[2]) {
                currentPrayerCode = 1021;
                currentPeriodEndMinute = prayerMinutes[2];
                currentPrayerName = ((PrayerEntry) prayerEntries.get(1)).name;
            } else if (currentMinutes > prayerMinutes[2] && currentMinutes <= prayerMinutes[3]) {
                currentPrayerCode = 1022;
                currentPeriodEndMinute = prayerMinutes[3];
                currentPrayerName = ((PrayerEntry) prayerEntries.get(2)).name;
            } else if (currentMinutes > prayerMinutes[3] && currentMinutes <= prayerMinutes[4]) {
                currentPrayerCode = 1023;
                currentPeriodEndMinute = prayerMinutes[4];
                currentPrayerName = ((PrayerEntry) prayerEntries.get(3)).name;
            } else if (currentMinutes > prayerMinutes[4] && currentMinutes <= prayerMinutes[5]) {
                currentPrayerCode = 1024;
                currentPeriodEndMinute = prayerMinutes[5];
                currentPrayerName = ((PrayerEntry) prayerEntries.get(4)).name;
            } else if (currentMinutes > prayerMinutes[5] && currentMinutes < 1440) {
                // After isha the period ends with tomorrow's fajr
                currentPrayerCode = 1025;
                currentPrayerName = ((PrayerEntry) prayerEntries.get(5)).name;
                try {
                    // A first time of 331 tomorrow gives an end of 1771, so the countdown runs
                    // past midnight; a null tomorrowMinutes throws, and the code falls back to
                    // today's first time plus a day.
                    currentPeriodEndMinute = tomorrowMinutes[0] + 1440;
                } catch (Exception e2) {
                    currentPeriodEndMinute = prayerMinutes[0] + 1440;
                }
            }
            // updateRemainingTime may call this method again when the end is already behind, so
            // the two can call each other several times within one tick.
            updateRemainingTime();
        } catch (Exception e3) {
        }
    }

    /**
     * Counts the placed instances of this provider; a null id array counts as zero.
     */
    public static int getWidgetCount(Context context) {
        ComponentName thisWidget = new ComponentName(context, Widget_TRS.class);
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget);
        if (appWidgetIds != null) {
            return appWidgetIds.length;
        }
        return 0;
    }

    /**
     * Rebuilds today's entries and minute array, from the calculator when the calculation mode is
     * 0 and otherwise from the stored list keyed by date. It needs loadSettings to have set the
     * names, location and angles first. An empty source list leaves prayerEntries empty and
     * prayerMinutes all zeros; an exception from the source leaves both lists empty and
     * prayerMinutes unchanged.
     */
    public static void loadPrayerTimes(Context context) {
        try {
            prayerList = new ArrayList();
            prayerEntries = new ArrayList();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (Ayarlar.AppSettings.getCalculationMode(context) == 0) {
                prayerList = PrayerTimesCalculator.calculate(context, calcMethod, safetyMargin, longitude, latitude, 1, timeZoneIndex, day, month, year, fajrAngle, ishaaAngle, asrAngle, maghribAngle, sunriseAngle, duhrAngle, latitudeOffset);
            } else {
                long dateCode = Long.parseLong(year + AdsHelper.padLeadingZero(String.valueOf(month)) + AdsHelper.padLeadingZero(String.valueOf(day)));
                prayerList = AdsHelper.loadVakitList(context, dateCode, 0);
            }
            prayerMinutes = new int[6];
            newPrayerMinutes = new int[6];
            if (prayerList.size() > 0) {
                for (int i = 0; i < 6; i++) {
                    // One entry per slot, named from the strings loadSettings read and timed from
                    // the first PrayerTime in the list.
                    PrayerEntry prayerEntry = new PrayerEntry();
                    if (i == 0) {
                        prayerEntry.name = fajrName;
                        prayerEntry.time = String.valueOf(((PrayerTime) prayerList.get(0)).imsak);
                        newPrayerMinutes[0] = ((PrayerTime) prayerList.get(0)).imsakMinutes;
                    }
                    if (i == 1) {
                        prayerEntry.name = sunriseName;
                        prayerEntry.time = String.valueOf(((PrayerTime) prayerList.get(0)).gunes);
                        newPrayerMinutes[1] = ((PrayerTime) prayerList.get(0)).gunesMinutes;
                    }
                    if (i == 2) {
                        prayerEntry.name = duhrName;
                        prayerEntry.time = String.valueOf(((PrayerTime) prayerList.get(0)).ogle);
                        newPrayerMinutes[2] = ((PrayerTime) prayerList.get(0)).ogleMinutes;
                    }
                    if (i == 3) {
                        prayerEntry.name = asrName;
                        prayerEntry.time = String.valueOf(((PrayerTime) prayerList.get(0)).ikindi);
                        newPrayerMinutes[3] = ((PrayerTime) prayerList.get(0)).ikindiMinutes;
                    }
                    if (i == 4) {
                        prayerEntry.name = maghribName;
                        prayerEntry.time = String.valueOf(((PrayerTime) prayerList.get(0)).aksam);
                        newPrayerMinutes[4] = ((PrayerTime) prayerList.get(0)).aksamMinutes;
                    }
                    if (i == 5) {
                        prayerEntry.name = ishaaName;
                        prayerEntry.time = String.valueOf(((PrayerTime) prayerList.get(0)).yatsi);
                        newPrayerMinutes[5] = ((PrayerTime) prayerList.get(0)).yatsiMinutes;
                    }
                    prayerEntries.add(prayerEntry);
                }
            }
            prayerMinutes = newPrayerMinutes;
        } catch (Exception e) {
        }
    }

    /**
     * Derives the six calculation angles and the latitude offset from characters at fixed
     * positions of BackgroundTask.getCodeText(). It then reads the location, city, time zone,
     * method and margin from the Search.Settings preferences and the localized prayer names, and
     * finally reloads today's times. The text must have at least 25 characters after trimming; a
     * shorter text or an unparsable value throws out of this method, because nothing here catches
     * it.
     */
    public static void loadSettings(Context context) {
        String calculationAngles = BackgroundTask.getCodeText().toString().trim();
        String char15 = calculationAngles.substring(15, 15 + 1);
        String char10 = calculationAngles.substring(10, 10 + 1);
        String char2 = calculationAngles.substring(2, 2 + 1);
        String suffix = calculationAngles.substring(3, 3 + 1).toString().toUpperCase();
        fajrAngle = CoordinateConverter.joinFourToDouble(char15, new StringBuilder(), char10, char2, suffix);
        ishaaAngle = Double.parseDouble("" + char15 + char10 + char2 + char2 + suffix);
        String char17 = calculationAngles.substring(17, 17 + 1);
        String char23 = calculationAngles.substring(23, 23 + 1);
        asrAngle = CoordinateConverter.joinFourToDouble(char17, new StringBuilder(), char2, char23, suffix);
        String char9 = calculationAngles.substring(9, 9 + 1);
        maghribAngle = CoordinateConverter.joinThreeToDouble(char17, new StringBuilder(), char9, suffix);
        String char1 = calculationAngles.substring(1, 1 + 1);
        String char16 = calculationAngles.substring(16, 16 + 1);
        sunriseAngle = CoordinateConverter.joinThreeToDouble(char1, new StringBuilder(), char16, suffix);
        String char24 = calculationAngles.substring(24, 24 + 1);
        String char2Again = calculationAngles.substring(2, 2 + 1);
        duhrAngle = CoordinateConverter.joinThreeToDouble(char24, new StringBuilder(), char2Again, suffix);
        latitudeOffset = Double.parseDouble(String.valueOf(calculationAngles.substring(1, 1 + 1)).concat(String.valueOf(suffix)));
        SharedPreferences preferences = context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
        // Coordinates are stored as strings, so a non-numeric value throws NumberFormatException
        // here; missing keys use the defaults shown.
        latitude = Double.parseDouble(preferences.getString("enlem", "41.012"));
        longitude = Double.parseDouble(preferences.getString("boylam", "28.974"));
        // A language value of 1 reads the sehiradi key; any other value reads sehiradi_en.
        if (Ayarlar.AppSettings.getLanguage(context) == 1) {
            cityName = preferences.getString("sehiradi", "Istanbul");
        } else {
            cityName = preferences.getString("sehiradi_en", "Istanbul");
        }
        timeZoneIndex = Ayarlar.AppSettings.getTimeZoneIndex(context);
        calcMethod = preferences.getInt("ikodu", 1);
        safetyMargin = preferences.getInt("sm", 30);
        fajrName = context.getResources().getString(R.string.fajr);
        sunriseName = context.getResources().getString(R.string.shorouk);
        duhrName = context.getResources().getString(R.string.duhr);
        asrName = context.getResources().getString(R.string.asr);
        maghribName = context.getResources().getString(R.string.maghrib);
        ishaaName = context.getResources().getString(R.string.ishaa);
        // Must run last, because it uses every field set above.
        loadPrayerTimes(context);
    }

    /**
     * Computes the countdown to currentPeriodEndMinute from a minute that is one less than the
     * real one. With an end of 900, 13:05 gives 784, and (900 - 1) - 784 = 115, which is 1 hour 55
     * minutes and matches 900 - 785. At the real end minute the result is 0:00, and during the
     * next minute the equality branch keeps it at 0:00.
     */
    public static void updateRemainingTime() {
        try {
            Calendar calendar = Calendar.getInstance();
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            nowHour = hourOfDay;
            int currentMinutes = (calendar.get(Calendar.MINUTE) - 1) + (hourOfDay * 60);
            nowMinutes = currentMinutes;
            // A new day has started since the last update
            if (!(calendar.get(Calendar.ERA) < lastUpdate.get(Calendar.ERA) || calendar.get(Calendar.ERA) <= lastUpdate.get(Calendar.ERA) && (calendar.get(Calendar.YEAR) < lastUpdate.get(Calendar.YEAR) || calendar.get(Calendar.YEAR) <= lastUpdate.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) <= lastUpdate.get(Calendar.DAY_OF_YEAR)))) {
                // On a new day only lastUpdate moves forward; the countdown stays as it was until
                // the next call.
                lastUpdate = calendar;
            } else if (currentMinutes == currentPeriodEndMinute) {
                remainingHours = 0;
                remainingMinutes = 0;
            } else if (currentMinutes == currentPeriodEndMinute + 1 && tickFlag) {
                tickFlag = false;
                updateCurrentPrayer();
                int endMinute = currentPeriodEndMinute;
                int currentMinute = nowMinutes;
                if (endMinute > currentMinute) {
                    int fark = (endMinute - 1) - currentMinute;
                    remainingHours = fark / 60;
                    remainingMinutes = fark % 60;
                } else {
                    // The end is still not ahead after advancing, so the period is chosen again.
                    updateCurrentPrayer();
                }
            } else {
                // Any ordinary minute re-arms tickFlag for the next period end.
                tickFlag = true;
                int endMinute = currentPeriodEndMinute;
                int currentMinute = nowMinutes;
                if (endMinute > currentMinute) {
                    int fark = (endMinute - 1) - currentMinute;
                    remainingHours = fark / 60;
                    remainingMinutes = fark % 60;
                } else {
                    // Reached when ticks were missed and the end has already passed;
                    // updateCurrentPrayer picks the period for the real minute.
                    updateCurrentPrayer();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        Intent intent = new Intent(context, UpdateTimeService_TRS.class);
        intent.setPackage("com.melnetro.qiblacompass");
        context.stopService(intent);
        Intent intent2 = new Intent("com.melnetro.widget_trs.action.UPDATE_TIME");
        intent2.setPackage("com.melnetro.qiblacompass");
        context.stopService(intent2);
        try {
            AdsHelper.stopMonitorIfNoWidgets(context);
        } catch (Exception e) {
        }
    }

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
            Intent intent = new Intent("com.melnetro.widget_trs.action.UPDATE_TIME");
            intent.setPackage("com.melnetro.qiblacompass");
            context.startService(intent);
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String languageCode = AdsHelper.languageCode(Ayarlar.AppSettings.getLanguage(context));
            Locale locale = new Locale(languageCode);
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = context.getResources().getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        } catch (Exception e) {
        }
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE") || intent.getAction().equals("com.melnetro.widget.WIDGET_UPDATE") || "android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            lastUpdate = Calendar.getInstance();
            loadSettings(context);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The ids are looked up here because some of these broadcasts, such as the boot one,
            // carry none.
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget_TRS.class)));
            try {
                Intent intent2 = new Intent("com.melnetro.widget_trs.action.UPDATE_TIME");
                intent2.setPackage("com.melnetro.qiblacompass");
                context.startService(intent2);
            } catch (Exception e2) {
            }
        }
        super.onReceive(context, intent);
    }
}
