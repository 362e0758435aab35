/*
 * Shows six prayer times for a saved location, the Gregorian date plus two lines from
 * DateInfoProvider, and a countdown to the next prayer. onCreateView binds the views, reads the
 * location settings, builds seven numeric factors from the code text and starts a PrayersLoadTask.
 * onStart schedules a ScreenRefreshTask on a one-second Timer, and onStop cancels it. The time
 * arrays, the next-prayer id and minute and the countdown are static, so every instance shares
 * them and they outlive a re-created view. computePrayerTimes fills tomorrow's times,
 * findNextPrayer picks the next prayer from todayTimes, and getNextPrayerName and
 * highlightPrayerRow turn that id into a label and a row background.
 */
package com.melnetro.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prayer.PrayerTimesCalculator;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.util.GregorianDate;
import com.melnetro.activty.Ayarlar;
import com.melnetro.qiblacompass.R;

import app.util.AdsHelper;

import helper.CoordinateConverter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

import app.data.PrayerTime;
import app.prayer.task.UiThreadTask;
import app.prayer.task.ScreenRefreshTask;
import app.prayer.PrayersTimesLongClickListener;
import app.prayer.PrayersDateSetListener;
import app.prayer.PrayersLoadTask;
import app.prayer.PrayersTimesClickListener;
import app.prayer.PrayersMenuProvider;
import task.BackgroundTask;
import util.DateInfoProvider;

public class PrayersTimes extends Fragment {
    /**
     * When set, the next onResume reloads settings and starts a fresh load task, then clears the
     * flag. onCreateView also clears it, so a flag set before the view is built is dropped.
     */
    public static boolean reloadPending;
    // 1020..1025: the prayer that comes next (see getNextPrayerName)
    public static int nextPrayerId;
    /**
     * Minute of the next prayer. After isha it is 1440 plus tomorrow's fajr, so it can pass one
     * day: a fajr at 300 gives 1740.
     */
    public static int nextPrayerMinute;
    // prayer times as minutes since midnight
    public static int[] todayTimes;
    /**
     * computePrayerTimes points this at the same array object as loadedTimes, so a write through
     * either name shows in both.
     */
    public static int[] tomorrowTimes;
    public static int[] loadedTimes;
    public static int[] backupPrayerTimes;
    /**
     * Countdown parts. When all three are zero, onCreateView shows a "time of" label in place of a
     * clock.
     */
    public static int countdownHours;
    public static int countdownMinutes;
    public static int countdownSeconds;
    public static ArrayList<PrayerTime> prayerEntries = new ArrayList<>();
    /**
     * True when findNextPrayer finds the clock at minute 0 or not yet past today's fajr.
     * updateTimeDisplay resets it before each pass.
     */
    public static boolean nextIsTomorrow = false;
    public int currentMinute;
    public int secondsOffset;
    public Button selectButton;
    public ImageButton backButton;
    public ImageButton forwardButton;
    public TextView fajrTimeView;
    public TextView shoroukTimeView;
    public TextView duhrTimeView;
    public TextView asrTimeView;
    public TextView maghribTimeView;
    public TextView ishaaTimeView;
    public TextView fajrLabel;
    public TextView shoroukLabel;
    public TextView duhrLabel;
    public TextView asrLabel;
    public TextView maghribLabel;
    public TextView ishaaLabel;
    public TextView countryText;
    public TextView cityText;
    public TextView gregorianDateText;
    public TextView hijriDateText;
    public TextView remainingTimeText;
    public TextView remainingToText;
    public TextView nextPrayerText;
    public View rootView;
    /**
     * Created in onStart and cancelled and nulled in onStop, so it exists only while the fragment
     * is started.
     */
    public Timer timer;
    public CoordinatorLayout rootLayout;
    public int todayYear;
    /**
     * Zero-based like Calendar.MONTH, because onCreateView subtracts one from the month digits of
     * the date key.
     */
    public int todayMonth;
    public int todayDay;
    public int lastHour;
    public int lastMinute;
    public int lastSecond;
    public long todayDate;
    public int calendarDay;
    public Context context;
    /**
     * One-based, unlike todayMonth, because the Calendar month is stored plus one for
     * DateInfoProvider.
     */
    public int calendarMonth;
    public int calendarYear;
    public double longitude;
    public double latitude;
    public int cityCode;
    public int smValue;
    public Calendar calendar;
    public int currentMinuteOfDay;
    public int currentHour;
    /**
     * Preference file that holds the saved location. isPrayerAlarmOn reads a different file named
     * Settings.
     */
    public final String prefsName = "Search.Settings";
    public int timesSource = 0;
    public int calculationMethod = 0;
    public boolean highlightDisabled = false;
    public boolean showNotifications = true;
    public int dayOffset = 0;
    public String paramString = "";
    /**
     * The seven factor fields are built in onCreateView from single characters of the code text.
     * computePrayerTimes passes them in declaration order to PrayerTimesCalculator.calculate.
     */
    public double firstFactor = 0.0d;
    public double secondFactor = 0.0d;
    public double thirdFactor = 0.0d;
    public double fourthFactor = 0.0d;
    public double fifthFactor = 0.0d;
    public double orientations1 = 0.0d;
    public double seventhFactor = 0.0d;
    /**
     * Formats each countdown part with at least two digits, so 5 becomes 05 and 12 stays 12.
     */
    public final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    public Dialog settingsDialog = null;
    public Dialog infoDialog = null;
    /**
     * Built during field initialisation with this fragment, before any view exists.
     */
    public final PrayersDateSetListener dateSetListener = new PrayersDateSetListener(this);

    /**
     * Needs the buttons bound by onCreateView first; before that, each field is null and the first
     * call throws NullPointerException.
     */
    public final void disableButtons() {
        this.selectButton.setEnabled(false);
        this.backButton.setEnabled(false);
        this.forwardButton.setEnabled(false);
    }

    /**
     * Reads a boolean from the Settings preference file, keyed by the decimal text of the id, so
     * 1021 reads key "1021". A missing key counts as true. getActivity must be non-null, so the
     * fragment has to be attached.
     */
    public static boolean isPrayerAlarmOn(PrayersTimes times, int ia) {
        return times.getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean(String.valueOf(ia), true);
    }

    public static void findNextPrayer() {
        int minuteOfDay;

        // Any exception, such as todayTimes still being null, is swallowed and leaves the previous
        // next-prayer values in place.
        try {
            Calendar c = Calendar.getInstance();
            // Minute of the day in the range 0 to 1439. Calendar never yields 1440, so the 1440
            // checks below never match.
            minuteOfDay = (60 * c.get(Calendar.HOUR_OF_DAY)) + c.get(Calendar.MINUTE);
            // Only minutes after today's fajr, other than midnight, enter the chain below. Each
            // band runs from one time exclusive to the next inclusive. With todayTimes {300, 380,
            // 780, 990, 1170, 1260}, 14:00 is 840, which lies in (780, 990], so the id is 1022 and
            // the target is 990.
            if ((minuteOfDay != 0) && (minuteOfDay != 1440) && ((minuteOfDay < 0) || (minuteOfDay > todayTimes[0]))) {
                if (minuteOfDay > todayTimes[0] && minuteOfDay <= todayTimes[1]) {
                    nextPrayerId = 1020;
                    nextPrayerMinute = todayTimes[1];
                } else if (minuteOfDay > todayTimes[1] && minuteOfDay <= todayTimes[2]) {
                    nextPrayerId = 1021;
                    nextPrayerMinute = todayTimes[2];
                } else if (minuteOfDay > todayTimes[2] && minuteOfDay <= todayTimes[3]) {
                    nextPrayerId = 1022;
                    nextPrayerMinute = todayTimes[3];
                } else if (minuteOfDay > todayTimes[3] && minuteOfDay <= todayTimes[4]) {
                    nextPrayerId = 1023;
                    nextPrayerMinute = todayTimes[4];
                } else if (minuteOfDay > todayTimes[4] && minuteOfDay <= todayTimes[5]) {
                    nextPrayerId = 1024;
                    nextPrayerMinute = todayTimes[5];
                } else if (minuteOfDay > todayTimes[5] && minuteOfDay < 1440) {
                    nextPrayerId = 1025;
                    // If tomorrowTimes is null, today's fajr stands in for tomorrow's.
                    try {
                        nextPrayerMinute = 1440 + tomorrowTimes[0];
                    } catch (Exception e) {
                        nextPrayerMinute = 1440 + todayTimes[0];
                    }
                }
            } else {
                // At midnight or before today's fajr, the next prayer is today's fajr, and its
                // minute is not shifted by 1440.
                nextPrayerId = 1025;
                nextIsTomorrow = true;
                nextPrayerMinute = todayTimes[0];
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Prepends zeros until the trimmed length reaches two: "7" gives "07" and "" gives "00". A
     * value of two or more characters is returned unchanged.
     */
    public static String padTwoDigits(String value) {
        int len = value.trim().length();
        String zeros = "";
        for (int i = 0; i < 2 - len; i++) {
            zeros = zeros + "0";
        }
        return zeros + value;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared before reloading, so one flag set causes one reload.
        if (reloadPending) {
            reloadPending = false;
            loadSettings();
            new PrayersLoadTask(this, 0).execute();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new Timer each start, because onStop cancels the old one and a cancelled Timer cannot
        // be reused. The task runs at once and then every 1000 ms.
        this.timer = new Timer();
        this.timer.scheduleAtFixedRate(new UiThreadTask(this, new ScreenRefreshTask(10, this), 1), 0L, 1000L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The catch also covers onStop running while timer is null.
        try {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup vg, Bundle savedInstanceState) {
        String dateInfo;

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate(R.layout.prayers_activity, vg, false);
        this.context = getContext();
        this.todayDate = AdsHelper.currentDateKey();
        // The date key is read as digits: four for the year, two for the month, then the rest for
        // the day.
        this.todayDay = Integer.parseInt(String.valueOf(this.todayDate = AdsHelper.currentDateKey()).substring(6));
        this.todayMonth = Integer.parseInt(String.valueOf(this.todayDate).substring(4, 6)) - 1;
        this.todayYear = Integer.parseInt(String.valueOf(this.todayDate).substring(0, 4));
        // Every factor below reads characters up to index 24, so this text must be at least 25
        // characters long, or substring throws.
        this.paramString = BackgroundTask.getCodeText().trim();
        // Each factor joins chosen single characters, with index 3 upper-cased, and parses the
        // result as a double. A non-numeric result throws NumberFormatException, which aborts the
        // view.
        this.firstFactor = CoordinateConverter.joinFourToDouble(this.paramString.substring(15, 16), new StringBuilder(), this.paramString.substring(10, 11), this.paramString.substring(2, 3), this.paramString.substring(3, 4).toUpperCase());
        this.secondFactor = Double.parseDouble("" + this.paramString.substring(15, 16) + this.paramString.substring(10, 11) + this.paramString.substring(2, 3) + this.paramString.substring(2, 3) + this.paramString.substring(3, 4).toUpperCase());
        this.thirdFactor = CoordinateConverter.joinFourToDouble(this.paramString.substring(17, 18), new StringBuilder(), this.paramString.substring(2, 3), this.paramString.substring(23, 24), this.paramString.substring(3, 4).toUpperCase());
        this.fourthFactor = CoordinateConverter.joinThreeToDouble(this.paramString.substring(17, 18), new StringBuilder(), this.paramString.substring(9, 10), this.paramString.substring(3, 4).toUpperCase());
        this.fifthFactor = CoordinateConverter.joinThreeToDouble(this.paramString.substring(1, 2), new StringBuilder(), this.paramString.substring(16, 17), this.paramString.substring(3, 4).toUpperCase());
        this.orientations1 = CoordinateConverter.joinThreeToDouble(this.paramString.substring(24, 25), new StringBuilder(), this.paramString.substring(2, 3), this.paramString.substring(3, 4).toUpperCase());
        this.seventhFactor = Double.parseDouble(String.valueOf(this.paramString.substring(1, 2)).concat(String.valueOf(this.paramString.substring(3, 4).toUpperCase())));
        this.highlightDisabled = false;
        nextIsTomorrow = false;
        // Must exist before setHasOptionsMenu leads to onCreateOptionsMenu, which calls it without
        // a null check.
        this.menuProvider = new PrayersMenuProvider(this);
        setHasOptionsMenu(true);
        prayerEntries = new ArrayList<>();
        reloadPending = false;
        View view = this.rootView;
        this.rootLayout = view.findViewById(R.id.cl_root);
        this.fajrTimeView = view.findViewById(R.id.fajrTime);
        this.shoroukTimeView = view.findViewById(R.id.shoroukTime);
        this.duhrTimeView = view.findViewById(R.id.duhrTime);
        this.asrTimeView = view.findViewById(R.id.asrTime);
        this.maghribTimeView = view.findViewById(R.id.maghribTime);
        this.ishaaTimeView = view.findViewById(R.id.ishaaTime);
        this.fajrLabel = view.findViewById(R.id.fajr_label);
        this.shoroukLabel = view.findViewById(R.id.shorouk_label);
        this.duhrLabel = view.findViewById(R.id.duhr_label);
        this.asrLabel = view.findViewById(R.id.asr_label);
        this.maghribLabel = view.findViewById(R.id.maghrib_label);
        this.ishaaLabel = view.findViewById(R.id.ishaa_label);
        this.countryText = view.findViewById(R.id.location_country);
        this.cityText = view.findViewById(R.id.location_city);
        this.gregorianDateText = view.findViewById(R.id.miladi_time);
        this.hijriDateText = view.findViewById(R.id.hijri_time);
        // Must run after countryText and cityText are bound, because loadSettings writes the saved
        // place names into them.
        loadSettings();
        this.remainingTimeText = view.findViewById(R.id.missing_time);
        this.remainingToText = view.findViewById(R.id.missing_to);
        this.nextPrayerText = view.findViewById(R.id.missing_salat);
        // Screens shorter than 800 pixels get smaller text. The exact heights 400, 432, 480, 540
        // and 640 each pick their own countdown sizes.
        int heightPixels = this.getResources().getDisplayMetrics().heightPixels;
        if (heightPixels < 800) {
            LinearLayout linearLayout = view.findViewById(R.id.LinearLayout01);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, and getDimension already returns pixels, so
            // the size is not scaled twice.
            this.countryText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_locationStyle));
            this.cityText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_locationStyle));
            this.gregorianDateText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_locationStyle));
            this.hijriDateText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_locationStyle));
            this.remainingToText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_gelecek_zaman));
            this.nextPrayerText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_gelecek_zaman));
            if (heightPixels == 400) {
                this.remainingToText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_gelecek_zaman1));
                this.nextPrayerText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_gelecek_zaman1));
                this.remainingTimeText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_kalan_zaman2));
            } else if (heightPixels == 432) {
                this.nextPrayerText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_gelecek_zaman1));
                this.remainingToText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_gelecek_zaman1));
            } else if (heightPixels == 480) {
                this.remainingTimeText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_kalan_zaman1));
            } else if (heightPixels == 540) {
                this.remainingTimeText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_kalan_zaman2));
            } else if (heightPixels == 640) {
                this.remainingTimeText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_kalan_zaman2));
            } else {
                // Any other height under 800 also fixes LinearLayout01 to full width and a height
                // taken from the txtsize_today_size dimension.
                this.remainingTimeText.setTextSize(0, this.getResources().getDimension(R.dimen.txtsize_kalan_zaman));
                int todayTxtSize = (int) this.getResources().getDimension(R.dimen.txtsize_today_size);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, todayTxtSize));
            }
        }
        // Each control reuses the same listener classes, told apart by the integer. Click and
        // long-click codes are separate sequences: the select button is click 4 and long-click 4,
        // while the fajr row is click 7 and long-click 5.
        this.selectButton = view.findViewById(R.id.button_secim);
        this.selectButton.setOnClickListener(new PrayersTimesClickListener(this, 4));
        this.selectButton.setOnLongClickListener(new PrayersTimesLongClickListener(this, 4));
        this.backButton = view.findViewById(R.id.button_geri);
        this.backButton.setOnClickListener(new PrayersTimesClickListener(this, 5));
        this.forwardButton = view.findViewById(R.id.button_ileri);
        this.forwardButton.setOnClickListener(new PrayersTimesClickListener(this, 6));
        // Uses the static countdown left by an earlier instance. All zeros means the time has
        // come, so the clock is blanked. Otherwise hours 1, minutes 5 and seconds 9 show as
        // 01:05:09.
        if (countdownHours == 0 && countdownMinutes == 0 && countdownSeconds == 0) {
            this.remainingTimeText.setText("");
            this.remainingToText.setText(this.getResources().getString(R.string.its_the_hour_of));
            this.nextPrayerText.setText(getNextPrayerName());
        } else {
            TextView textView = this.remainingTimeText;
            DecimalFormat decimalFormat = this.twoDigitFormat;
            textView.setText(decimalFormat.format(countdownHours) + ":" + decimalFormat.format(countdownMinutes) + ":" + decimalFormat.format(countdownSeconds));
            this.remainingToText.setText(this.getResources().getString(R.string.missing_to));
            this.nextPrayerText.setText(getNextPrayerName());
        }
        this.fajrLabel.setText(this.getResources().getString(R.string.fajr));
        this.shoroukLabel.setText(this.getResources().getString(R.string.shorouk));
        this.duhrLabel.setText(this.getResources().getString(R.string.duhr));
        this.asrLabel.setText(this.getResources().getString(R.string.asr));
        this.maghribLabel.setText(this.getResources().getString(R.string.maghrib));
        this.ishaaLabel.setText(this.getResources().getString(R.string.ishaa));
        this.calendarDay = 0;
        this.calendarMonth = 0;
        this.calendarYear = 0;
        // Reads today's date again from the clock, separately from the date key above.
        this.calendar = Calendar.getInstance();
        this.calendarYear = this.calendar.get(Calendar.YEAR);
        this.calendarMonth = this.calendar.get(Calendar.MONTH) + 1;
        this.calendarDay = this.calendar.get(Calendar.DATE);
        // If DateInfoProvider fails, the second date view is left empty and the view is still
        // built.
        try {
            DateInfoProvider dateProvider = new DateInfoProvider(this.calendarYear, this.calendarMonth, this.calendarDay);
            dateInfo = dateProvider.getFirstLine(this.context) + "\n" + dateProvider.getSecondLine(this.context);
        } catch (Exception ignored) {
            dateInfo = "";
        }
        // Starts loading the times while the date texts are still being set below.
        new PrayersLoadTask(this, 0).execute();
        try {
            // keeps the IOException handler valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            this.gregorianDateText.setText(new GregorianDate(Calendar.getInstance(), getActivity()).format());
            this.hijriDateText.setText(dateInfo);
        } catch (IOException e) {
            this.gregorianDateText.setText("");
            this.hijriDateText.setText("");
        }
        // Row click codes 7, 8 and 0 to 3 follow the fajr-to-isha order, and long-click codes run
        // 5, 6 and then 0 to 3.
        LinearLayout fajrRow = view.findViewById(R.id.row_fajr);
        fajrRow.setOnClickListener(new PrayersTimesClickListener(this, 7));
        fajrRow.setOnLongClickListener(new PrayersTimesLongClickListener(this, 5));
        LinearLayout shoroukRow = view.findViewById(R.id.row_shorouk);
        shoroukRow.setOnClickListener(new PrayersTimesClickListener(this, 8));
        shoroukRow.setOnLongClickListener(new PrayersTimesLongClickListener(this, 6));
        LinearLayout duhrRow = view.findViewById(R.id.row_duhr);
        duhrRow.setOnClickListener(new PrayersTimesClickListener(this, 0));
        duhrRow.setOnLongClickListener(new PrayersTimesLongClickListener(this, 0));
        LinearLayout asrRow = view.findViewById(R.id.row_asr);
        asrRow.setOnClickListener(new PrayersTimesClickListener(this, 1));
        asrRow.setOnLongClickListener(new PrayersTimesLongClickListener(this, 1));
        LinearLayout maghribRow = view.findViewById(R.id.row_maghreb);
        maghribRow.setOnClickListener(new PrayersTimesClickListener(this, 2));
        maghribRow.setOnLongClickListener(new PrayersTimesLongClickListener(this, 2));
        LinearLayout ishaaRow = view.findViewById(R.id.row_ishaa);
        ishaaRow.setOnClickListener(new PrayersTimesClickListener(this, 3));
        ishaaRow.setOnLongClickListener(new PrayersTimesLongClickListener(this, 3));
        return view;
    }

    /**
     * Maps a findNextPrayer id to its prayer name: 1020 is shorouk and 1025 is fajr. Any other id,
     * including the default 0 before a lookup, gives the not_set string.
     */
    public final String getNextPrayerName() {
        switch (nextPrayerId) {
            case 1020:
                return getResources().getString(R.string.shorouk);
            case 1021:
                return getResources().getString(R.string.duhr);
            case 1022:
                return getResources().getString(R.string.asr);
            case 1023:
                return getResources().getString(R.string.maghrib);
            case 1024:
                return getResources().getString(R.string.ishaa);
            case 1025:
                return getResources().getString(R.string.fajr);
            default:
                return getResources().getString(R.string.not_set);
        }
    }

    /**
     * Reads the language-independent choices through Ayarlar.LanguageSettings and the location
     * from the Search.Settings file. Each key has a default, so a fresh install gets the values
     * written here.
     */
    public final void loadSettings() {
        this.timesSource = Ayarlar.LanguageSettings.getTimesSource(this.context);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        // Coordinates are stored as strings. A malformed stored value makes parseDouble throw, and
        // nothing here catches it.
        this.latitude = Double.parseDouble(sharedPreferences.getString("enlem", "41.012"));
        this.longitude = Double.parseDouble(sharedPreferences.getString("boylam", "28.974"));
        this.calculationMethod = Ayarlar.LanguageSettings.getCalculationMethod(this.context);
        this.cityCode = sharedPreferences.getInt("ikodu", 1);
        this.smValue = sharedPreferences.getInt("sm", 30);
        this.countryText.setText(sharedPreferences.getString("ulkeadi", "TÜRKİYE"));
        // Language 1 reads the sehiradi key, and every other language reads sehiradi_en.
        if (Ayarlar.LanguageSettings.getLanguage(this.context) == 1) {
            this.cityText.setText(sharedPreferences.getString("sehiradi", "İstanbul"));
        } else {
            this.cityText.setText(sharedPreferences.getString("sehiradi_en", "Istanbul"));
        }
    }

    /**
     * Fills tomorrowTimes with the six minutes for the day after today. Calendar.add rolls over
     * month and year ends, so the last day of a month becomes the first of the next.
     */
    public final void computePrayerTimes() {
        ArrayList<PrayerTime> arrayList;
        ArrayList<PrayerTime> emptyTimes = new ArrayList<>();
        try {
            arrayList = new ArrayList<>();
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DAY_OF_MONTH, 1);
            int year = instance.get(Calendar.YEAR);
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            // Source 0 computes the times from coordinates and the factors. Any other source loads
            // a stored list keyed by a yyyyMMdd number, with month 3 and day 7 padded to 03 and
            // 07.
            if (this.timesSource == 0) {
                arrayList = PrayerTimesCalculator.calculate(this.context, this.cityCode, this.smValue, this.longitude, this.latitude, 1, this.calculationMethod, day, month, year, this.firstFactor, this.secondFactor, this.thirdFactor, this.fourthFactor, this.fifthFactor, this.orientations1, this.seventhFactor);
            } else {
                String dayText = AdsHelper.padLeadingZero(String.valueOf(day));
                arrayList = AdsHelper.loadVakitList(this.context, Long.parseLong(year + AdsHelper.padLeadingZero(String.valueOf(month)) + dayText), 0);
            }
            // Both arrays are replaced before the list is read, so an empty list leaves tomorrow's
            // times all zero.
            tomorrowTimes = new int[6];
            loadedTimes = new int[6];
            // Only the first entry of the list is used, and its six fields are copied in
            // fajr-to-isha order.
            if (arrayList.size() > 0) {
                for (int index = 0; index < 6; index++) {
                    if (index == 0) {
                        loadedTimes[0] = arrayList.get(0).imsakMinutes;
                    }
                    if (index == 1) {
                        loadedTimes[1] = arrayList.get(0).gunesMinutes;
                    }
                    if (index == 2) {
                        loadedTimes[2] = arrayList.get(0).ogleMinutes;
                    }
                    if (index == 3) {
                        loadedTimes[3] = arrayList.get(0).ikindiMinutes;
                    }
                    if (index == 4) {
                        loadedTimes[4] = arrayList.get(0).aksamMinutes;
                    }
                    if (index == 5) {
                        loadedTimes[5] = arrayList.get(0).yatsiMinutes;
                    }
                }
            }
            // Shares the array rather than copying it. If anything above throws, the catch keeps
            // whichever arrays were already assigned.
            tomorrowTimes = loadedTimes;
        } catch (Exception ignored) {
        }
    }

    /**
     * Refreshes the date texts, starts a new load task and recomputes the countdown. It reads
     * currentMinuteOfDay and secondsOffset as they stand, so both must be current before the call.
     */
    public final void updateTimeDisplay() {
        String dateInfo;
        try {
            nextIsTomorrow = false;
            this.calendarDay = 0;
            this.calendarMonth = 0;
            this.calendarYear = 0;
            Calendar instance = Calendar.getInstance();
            this.calendarYear = instance.get(Calendar.YEAR);
            this.calendarMonth = instance.get(Calendar.MONTH) + 1;
            this.calendarDay = instance.get(Calendar.DATE);
            try {
                DateInfoProvider dateProvider = new DateInfoProvider(this.calendarYear, this.calendarMonth, this.calendarDay);
                dateInfo = dateProvider.getFirstLine(this.context) + "\n" + dateProvider.getSecondLine(this.context);
            } catch (Exception e) {
                dateInfo = "";
            }
            // Each call starts another load task, so calling this often also reloads often.
            new PrayersLoadTask(this, 0).execute();
            try {
                // keeps the IOException handler valid for the compiler
                if (false) {
                    throw (IOException) null;
                }
                this.gregorianDateText.setText(new GregorianDate(instance, getActivity()).format());
                this.hijriDateText.setText(dateInfo);
            } catch (IOException e) {
                this.gregorianDateText.setText("");
                this.hijriDateText.setText("");
            }
            // Assumes fajr is next, and only keeps that when fajr is still ahead.
            nextPrayerId = 1025;
            int fajrMinute = todayTimes[0];
            nextPrayerMinute = fajrMinute;
            int nowMinute = this.currentMinuteOfDay;
            if (fajrMinute > nowMinute) {
                // One minute is taken off because the seconds field covers the current partial
                // minute. With fajr at 300 and now at 120, 179 minutes remain, giving 2 h and 59
                // min, with seconds at 59 minus secondsOffset.
                countdownHours = ((fajrMinute - 1) - nowMinute) / 60;
                countdownMinutes = ((fajrMinute - 1) - nowMinute) % 60;
                countdownSeconds = 59 - this.secondsOffset;
                return;
            }
            // Once fajr has passed, findNextPrayer sets the id and target minute, but the
            // countdown fields are left unchanged here.
            findNextPrayer();
        } catch (Exception e) {
            updateTimeDisplay();
        }
    }

    /**
     * Resets all six rows to the plain background first, so at most one row stays highlighted. Any
     * exception, such as rootView still being null, is ignored.
     */
    public final void highlightPrayerRow(int selectedPrayer) {
        try {
            View view = this.rootView;
            view.findViewById(R.id.row_fajr).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
            view.findViewById(R.id.row_shorouk).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
            view.findViewById(R.id.row_duhr).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
            view.findViewById(R.id.row_asr).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
            view.findViewById(R.id.row_maghreb).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
            view.findViewById(R.id.row_ishaa).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
            if (!this.highlightDisabled) {
                switch (selectedPrayer) {
                    // Each id colours the row one position before the prayer getNextPrayerName
                    // gives for it, so 1020 colours the fajr row. An unknown id leaves every row
                    // plain.
                    case 1020:
                        view.findViewById(R.id.row_fajr).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_blue));
                        break;
                    case 1021:
                        view.findViewById(R.id.row_shorouk).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_blue));
                        break;
                    case 1022:
                        view.findViewById(R.id.row_duhr).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_blue));
                        break;
                    case 1023:
                        view.findViewById(R.id.row_asr).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_blue));
                        break;
                    case 1024:
                        view.findViewById(R.id.row_maghreb).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_blue));
                        break;
                    case 1025:
                        view.findViewById(R.id.row_ishaa).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_menu_blue));
                        break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Created in onCreateView, and both menu callbacks delegate to it.
     */
    public PrayersMenuProvider menuProvider;

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menuProvider.createMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The fragment's default handling runs only when the provider returns false.
        return this.menuProvider.menuItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
