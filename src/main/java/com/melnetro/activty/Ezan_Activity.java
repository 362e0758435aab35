/*
 * Shows the prayer-time screen opened when a prayer's alert fires, and plays the alert set for
 * that prayer and weekday. onCreate reads the prayer code from the intent, builds six angle values
 * and a zone value from characters of a digit string, and loads location settings. It then starts
 * a PrayerTask and fills the date and countdown labels. Depending on the stored alarm type, it
 * plays a bundled asset, plays a ringtone or starts vibrating. While the activity is started, a
 * one-second Timer runs a ScreenRefreshTask, and onStop tears down the timer, sound and vibration
 * and finishes the activity. The static prayer-time arrays and remaining-time counters are shared
 * by computeNextPrayer, updateTimes and the countdown text.
 */
package com.melnetro.activty;

import com.melnetro.brodcast.NotificationBroadcastReceiver;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.PrayerTime;
import app.util.AdsHelper;
import task.BackgroundTask;
import util.DateInfoProvider;
import app.ads.AdLifecycle;
import helper.CoordinateConverter;
import power.ScreenWakeLock;
import app.prayer.task.AdhanClickListener;
import app.prayer.task.AdhanTimerTask;
import app.prayer.task.PlaybackCompleteListener;
import app.prayer.task.PrayerTask;
import app.prayer.task.ScreenRefreshTask;
import app.prayer.task.UiThreadTask;

import app.util.GregorianDate;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

public class Ezan_Activity extends  BaseActivity {

    public int pendingState = 0;


    /**
     * Filled from Calendar in onCreate and updateTimes and passed to DateInfoProvider; month is
     * stored 1-based because Calendar.MONTH counts from 0, so March is 3 here.
     */
    public  int day;
    public  int year;
    public  int month;

    /**
     * Read from the "nextPrayerCode" intent extra and stays 0 when the intent has no extras;
     * together with dayOfWeekIndex it is the key for every alarm-setting lookup in onCreate.
     */
    public int nextPrayerCode;


    public ImageButton previousButton;
    public ImageButton nextButton;

    public TextView fajrTimeView;
    public TextView shorookTimeView;
    public TextView dhuhrTimeView;
    public TextView asrTimeView;
    public TextView maghribTimeView;
    public TextView ishaaTimeView;

    public TextView fajrLabel;
    public TextView shorookLabel;
    public TextView dhuhrLabel;
    public TextView asrLabel;
    public TextView maghribLabel;
    public TextView ishaaLabel;
    public TextView countryView;
    public TextView cityView;
    public TextView gregorianDateView;
    public TextView hijriDateView;
    public TextView countdownView;
    public TextView missingToView;
    public TextView missingPrayerView;

    public Button stopButton;

    /**
     * The "00" pattern pads each countdown part to two digits, so 5 becomes "05" and 12 stays
     * "12".
     */
    public final DecimalFormat timeFormat;

    public int minutes;
    public int hours;
    /**
     * Monday is 0 through Sunday 6, unlike Calendar where Sunday is 1 and Saturday 7; this index
     * is passed to the alarm-setting lookups.
     */
    public int dayOfWeekIndex;

    public int seconds;

    /**
     * Compared with prayerTimes[0] in updateTimes to decide whether fajr is still ahead today;
     * seconds is used with it for the seconds part of the countdown.
     */
    public int currentMinuteOfDay;

    /**
     * The six angle values and zoneValue are filled once in onCreate from characters of
     * timesString.
     */
    public double ishaaAngle;
    public double maghribAngle;
    public double asrAngle;
    public double dhuhrAngle;
    public double shorookAngle;
    public double fajrAngle;
    public double zoneValue;
    public double longitude;
    public double latitude;

    /**
     * Static, so it is shared by every instance of this screen; onCreate replaces it with a new
     * empty list each time.
     */
    public static ArrayList<PrayerTime> entries=new ArrayList<>();
    /**
     * Created in onStart and cancelled and set to null in onStop and onBackPressed, so after
     * either of those it is null until the next onStart.
     */
    public Timer refreshTimer;
    public int calculationMethod;
    public int locationCode;
    /**
     * Read from the "sm" preference, with a default of 30 when the key is missing.
     */
    public int reminderMinutes;
    public String timesString;

    public boolean isActive = true;
    public Calendar calendar;


    public Vibrator vibrator;
    /**
     * Created only when the alarm type is 1 (vibration); onStop checks both for null, because they
     * stay null for the other alarm types.
     */
    public Timer vibrationTimer;
    public AdhanTimerTask vibrationTask;

    /**
     * Taken from Ayarlar.AppSettings in loadSettings; the constructor's 0 holds only until
     * loadSettings runs.
     */
    public int asrJurisprudence = 0;

    public MediaPlayer mediaPlayer;
    /** Keeps the screen on while the call plays; released at destroy. */
    public PowerManager.WakeLock wakeLock;

    /**
     * Static, so the ringtone started by one instance can be stopped by another; onCreate and
     * onStop both stop it and clear it to null.
     */
    public static Ringtone currentRingtone;
    public Dialog dialog = null;
    /**
     * 0 means the MediaPlayer plays a bundled asset and 1 means a Ringtone plays; onStop and
     * onCreate use it to pick which of the two to stop.
     */
    public int playbackMode = 0;

    /**
     * timeFormat is final, so it must be assigned here; the other assignments repeat the field
     * initialisers.
     */
    public Ezan_Activity() {
        calculationMethod = 0;
        isActive = true;
        timesString = "";
        fajrAngle = 0;
        zoneValue = 0;
        shorookAngle = 0;
        dhuhrAngle = 0;
        asrAngle = 0;
        maghribAngle = 0;
        ishaaAngle = 0;
        timeFormat = new DecimalFormat("00");
        dialog = null;
        playbackMode = 0;
        pendingState = 0;
        dayOfWeekIndex = 0;
    }

    /**
     * Minute of day of the upcoming prayer; when it wraps to the next day's fajr after isha, it
     * can exceed 1440, for example 330 + 1440 = 1770.
     */
    public static int currentPrayerTime;
    /**
     * Set by computeNextPrayer and updateTimes to a value from 1020 to 1025, which getPrayerName
     * turns into a label.
     */
    public static int currentPrayerCode;
    /**
     * Read as six minute-of-day values, indices 0 to 5, in the order computeNextPrayer compares
     * them; computeNextPrayer and updateTimes need it to be non-null before they run.
     */
    public static int[] prayerTimes;
    /**
     * Only index 0 is read, as the next day's fajr; when it is missing or null, the catch blocks
     * in computeNextPrayer fall back to prayerTimes[0].
     */
    public static int[] nextDayPrayerTimes;
    public static int[] reserveTimes;
    public static int[] spareTimes;
    /**
     * Static ints start at 0, so on a first launch all three are zero and onCreate shows the "it's
     * the hour of" text instead of a countdown.
     */
    public static int hoursRemaining;
    public static int minutesRemaining;
    public static int secondsRemaining;

    /**
     * Set to true by computeNextPrayer when the next prayer is taken from the next day's fajr, and
     * reset to false by onCreate and updateTimes.
     */
    public static boolean dayWrapped = false;


    /**
     * Name of the SharedPreferences file that loadSettings reads.
     */
    public final String preferencesName = "Search.Settings";

    @SuppressWarnings("deprecation")
    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context through the application's locale helper, so resources loaded
        // later in onCreate resolve in the app's chosen language.
        super.attachBaseContext(AdsApplication.localeHelper.localize(context));
    }

    @Override
    public final void onBackPressed() {
        try {
            // Stops the per-second refresh before finishing; the empty catch also covers a null
            // timer, since onStop may already have cancelled it and cleared the field.
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer=null;
        } catch (Exception e) {
        }

        this.finish();
    }

    /** Called when the activity is first created. */
    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melnetro.qiblacompass.R.layout.prayers_activity);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired,
        // and ON_AFTER_RELEASE keeps it lit a little longer after release. The lock is acquired
        // with no timeout, so it stays held until onDestroy.
        this.wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                ScreenWakeLock.class.getCanonicalName());
        wakeLock.acquire();

        new AdsHelper();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so nextPrayerCode becomes 0 and matches
            // none of the 1020 to 1025 codes.
            this.nextPrayerCode = extras.getInt("nextPrayerCode");
        }
        mediaPlayer = new MediaPlayer();
        // The listener gets this activity, so it can act on the screen when the asset finishes
        // playing.
        mediaPlayer.setOnCompletionListener(new PlaybackCompleteListener(this));
         if (this.nextPrayerCode == 1020) {
            getResources().getString(com.melnetro.qiblacompass.R.string.shorouk);
        }
         if (this.nextPrayerCode == 1021) {
            getResources().getString(com.melnetro.qiblacompass.R.string.duhr);
        }
         if (this.nextPrayerCode == 1022) {
            getResources().getString(com.melnetro.qiblacompass.R.string.asr);
        }
         if (this.nextPrayerCode == 1023) {
            getResources().getString(com.melnetro.qiblacompass.R.string.maghrib);
        }
         if (this.nextPrayerCode == 1024) {
            getResources().getString(com.melnetro.qiblacompass.R.string.ishaa);
        }
         if (this.nextPrayerCode == 1025) {
            getResources().getString(com.melnetro.qiblacompass.R.string.fajr);
        }
        setToolbarTitle(getResources().getString(com.melnetro.qiblacompass.R.string.namaz_vakti_hat));



        // The numeric constants below are built from single characters of the generated string
        StringBuilder sb = BackgroundTask.getDigits();
        // The substrings below read indices up to 24, so the trimmed string must have at least 25
        // characters; otherwise onCreate throws StringIndexOutOfBoundsException.
        this.timesString = sb.toString().trim();
        String as = this.timesString.substring(15, 16);

        String tt2 = this.timesString.substring(10, 11);
        String apam4 = this.timesString.substring(2, 3);
        String tt3 = this.timesString.substring(3, 4).toString().toUpperCase();

        // fajrAngle joins characters 15, 10, 2 and the upper-cased 3 through the converter;
        // zoneValue concatenates characters 15, 10, 2, 2 and 3 and parses the result directly.
        fajrAngle = CoordinateConverter.joinFourToDouble(as, new StringBuilder(), tt2, apam4, tt3);
        this.zoneValue = Double.parseDouble("" + as + tt2 + apam4 + apam4 + tt3);
        String tt4= this.timesString.substring(17, 18);
        String sab= this.timesString.substring(23, 24);
        // shorookAngle uses characters 17, 2, 23 and 3; dhuhrAngle uses only three characters: 17,
        // 9 and 3.
        shorookAngle=CoordinateConverter.joinFourToDouble(tt4, new StringBuilder(), apam4, sab, tt3);
        String part9 = this.timesString.substring(9, 10);
        dhuhrAngle=CoordinateConverter.joinThreeToDouble(tt4, new StringBuilder(), part9, tt3);

        String ath = this.timesString.substring(1, 2);
        String part16 = this.timesString.substring(16, 17);
        // asrAngle and maghribAngle each join three characters, 1, 16, 3 and 24, 2, 3, and
        // ishaaAngle parses characters 1 and 3 side by side.
        asrAngle=CoordinateConverter.joinThreeToDouble(ath, new StringBuilder(), part16, tt3);
        String part24 = this.timesString.substring(24, 25);
        String part2 = this.timesString.substring(2, 3);
        maghribAngle=CoordinateConverter.joinThreeToDouble(part24, new StringBuilder(), part2, tt3);
        ishaaAngle=Double.parseDouble(String.valueOf(this.timesString.substring(1, 2)).concat(String.valueOf(tt3)));
        // Clears the static wrap flag and the shared list, so values left by an earlier instance
        // do not carry over.
        this.dayWrapped = false;
        entries=new ArrayList<>();
        this.fajrTimeView=findViewById(com.melnetro.qiblacompass.R.id.fajrTime);
        this.shorookTimeView=findViewById(com.melnetro.qiblacompass.R.id.shoroukTime);
        this.dhuhrTimeView=findViewById(com.melnetro.qiblacompass.R.id.duhrTime);

        this.asrTimeView = findViewById(com.melnetro.qiblacompass.R.id.asrTime);
        this.maghribTimeView = findViewById(com.melnetro.qiblacompass.R.id.maghribTime);
        this.ishaaTimeView = findViewById(com.melnetro.qiblacompass.R.id.ishaaTime);

        this.fajrLabel=findViewById(com.melnetro.qiblacompass.R.id.fajr_label);
        this.shorookLabel=findViewById(com.melnetro.qiblacompass.R.id.shorouk_label);
        this.dhuhrLabel=findViewById(com.melnetro.qiblacompass.R.id.duhr_label);

        this.asrLabel=findViewById(com.melnetro.qiblacompass.R.id.asr_label);
        this.maghribLabel=findViewById(com.melnetro.qiblacompass.R.id.maghrib_label);
        this.ishaaLabel=findViewById(com.melnetro.qiblacompass.R.id.ishaa_label);

        this.countryView=findViewById(com.melnetro.qiblacompass.R.id.location_country);
        this.cityView=findViewById(com.melnetro.qiblacompass.R.id.location_city);
        this.gregorianDateView=findViewById(com.melnetro.qiblacompass.R.id.miladi_time);
        hijriDateView=findViewById(com.melnetro.qiblacompass.R.id.hijri_time);

        // Must run after countryView and cityView are found, because it sets their text; if they
        // were still null it would throw.
        loadSettings();


        this.countdownView=findViewById(com.melnetro.qiblacompass.R.id.missing_time);
        this.missingToView=findViewById(com.melnetro.qiblacompass.R.id.missing_to);
        this.missingPrayerView=findViewById(com.melnetro.qiblacompass.R.id.missing_salat);
        // The raw pixel height of the display decides which size overrides below apply.
        int i=getResources().getDisplayMetrics().heightPixels;

        // Only screens shorter than 800 px get these overrides. Unit 0 in setTextSize is
        // TypedValue.COMPLEX_UNIT_PX, so the pixel values of the dimension resources are used as
        // they are.
        if (i < 800) {
            LinearLayout prayerContainerView = findViewById(com.melnetro.qiblacompass.R.id.LinearLayout01);

            this.countryView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_locationStyle));
            this.cityView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_locationStyle));
            this.gregorianDateView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_locationStyle));
            this.hijriDateView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_locationStyle));
            this.missingToView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_gelecek_zaman));
            this.missingPrayerView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_gelecek_zaman));
            // Exact heights 400, 432, 480, 540 and 640 get their own countdown or label sizes. Any
            // other height under 800 takes the last branch, which also fixes the prayer list's
            // height.
            if (i == 400) {
                this.missingToView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_gelecek_zaman1));
                this.missingPrayerView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_gelecek_zaman1));
                this.countdownView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_kalan_zaman2));
            } else if (i == 432) {
                this.missingToView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_gelecek_zaman1));
                this.missingPrayerView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_gelecek_zaman1));
            }
             else if (i == 480) {
                this.countdownView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_kalan_zaman1));
            }
              else if (i == 540) {
                this.countdownView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_kalan_zaman2));
            }
             else if (i == 640) {
                this.countdownView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_kalan_zaman2));
            }
             else {
                this.countdownView.setTextSize(0, getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_kalan_zaman));

                float now = getResources().getDimension(com.melnetro.qiblacompass.R.dimen.txtsize_today_size);
                // -1 is MATCH_PARENT for the width, and the height is the txtsize_today_size
                // dimension truncated to whole pixels.
                prayerContainerView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) now));
            }
        }

        stopButton=findViewById(com.melnetro.qiblacompass.R.id.button_secim);
        stopButton.setText(getResources().getString(com.melnetro.qiblacompass.R.string.durdur));
        // Mode 0 of AdhanClickListener is bound to the stop button; the six prayer rows at the end
        // of onCreate use modes 1 to 6.
        stopButton.setOnClickListener(new AdhanClickListener(this,0));

        previousButton=findViewById(com.melnetro.qiblacompass.R.id.button_geri);
        // This screen shows only the current day, so the previous and next buttons are hidden.
        previousButton.setVisibility(View.GONE);
        nextButton=findViewById(com.melnetro.qiblacompass.R.id.button_ileri);
        nextButton.setVisibility(View.GONE);

        // All three counters at zero means the prayer time has arrived, so no countdown is shown.
        // Otherwise, for example, 1 h, 5 min and 9 s show as "01:05:09".
        if (hoursRemaining == 0 && minutesRemaining == 0 && secondsRemaining == 0) {
            this.countdownView.setText("");
            this.missingToView.setText(getResources().getString(com.melnetro.qiblacompass.R.string.its_the_hour_of));
            this.missingPrayerView.setText(getPrayerName());
        } else {
            this.countdownView.setText("" + this.timeFormat.format(hoursRemaining) + ":" + this.timeFormat.format(minutesRemaining) + ":" + this.timeFormat.format(secondsRemaining));
            this.missingToView.setText(getResources().getString(com.melnetro.qiblacompass.R.string.missing_to));
            this.missingPrayerView.setText(getPrayerName());
        }

        this.fajrLabel.setText(getResources().getString(com.melnetro.qiblacompass.R.string.fajr));
        this.shorookLabel.setText(getResources().getString(com.melnetro.qiblacompass.R.string.shorouk));
        this.dhuhrLabel.setText(getResources().getString(com.melnetro.qiblacompass.R.string.duhr));
        this.asrLabel.setText(getResources().getString(com.melnetro.qiblacompass.R.string.asr));
        this.maghribLabel.setText(getResources().getString(com.melnetro.qiblacompass.R.string.maghrib));
        this.ishaaLabel.setText(getResources().getString(com.melnetro.qiblacompass.R.string.ishaa));

        this.day = 0;
        this.month = 0;
        this.year = 0;
        this.calendar = Calendar.getInstance();
        this.year = this.calendar.get(Calendar.YEAR);
        this.month = this.calendar.get(Calendar.MONTH) + 1;
        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
        String hicriTakvim = "";
        // If the Hijri lines cannot be built, the Hijri label is left empty instead of stopping
        // onCreate.
        try {
            DateInfoProvider dateInfoProvider = new DateInfoProvider(year, month, day);
            DateInfoProvider hitapli = dateInfoProvider;
            String ath1 = hitapli.getFirstLine(this);
            String am1 = hitapli.getSecondLine(this);
            hicriTakvim = ath1 + "\n" + am1;
        } catch (Exception ex) {
            hicriTakvim = "";
        }
        // The task is started before the date labels are filled, and onCreate does not wait for
        // its result.
        PrayerTask wrapper = new PrayerTask(2, this);
        PrayerTask checkPrayersAsyncTask = wrapper;
        checkPrayersAsyncTask.execute();
        try {
            GregorianDate takvim = new GregorianDate(Calendar.getInstance(), this);
            gregorianDateView.setText(takvim.format());
            hijriDateView.setText(hicriTakvim);
        } catch (Exception ex) {
            gregorianDateView.setText("");
            hijriDateView.setText("");
        }



        // Turns Calendar's day constant into the Monday-first index used by the alarm-setting
        // lookups; the last else is a fallback to Monday.
        int currentDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (Calendar.MONDAY == currentDayOfWeek) {
            dayOfWeekIndex = 0;
        }
        else if (Calendar.TUESDAY == currentDayOfWeek) {
            dayOfWeekIndex = 1;
        }
        else if (Calendar.WEDNESDAY == currentDayOfWeek) {
            dayOfWeekIndex = 2;
        }
        else if (Calendar.THURSDAY == currentDayOfWeek) {
            dayOfWeekIndex = 3;
        }
        else if (Calendar.FRIDAY == currentDayOfWeek) {
            dayOfWeekIndex = 4;
        }
        else if (Calendar.SATURDAY == currentDayOfWeek) {
            dayOfWeekIndex = 5;
        }
        else if (Calendar.SUNDAY == currentDayOfWeek) {
            dayOfWeekIndex = 6;
        }
        else {
            dayOfWeekIndex = 0;
        }

        int volumSayac = 0;
        // The alarm type stored for this prayer and weekday: 0 runs the sound branch, 1 runs the
        // vibration branch, and any other value does neither.
        volumSayac = GelismisAyarlar.AlarmSettingsFragment.getAlarmType(nextPrayerCode, this, dayOfWeekIndex);

        if (0 == volumSayac){


            try{
                // this screen plays the call itself; the notification's sound stops
                NotificationBroadcastReceiver.stopAlert();
                // A released MediaPlayer cannot be reused, so after stopping and releasing it a
                // new one is created for the playback below.
                if (playbackMode == 0 && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                }

                if (playbackMode == 1) {
                    try {
                        // The static field is cleared before the second stop, so another path that
                        // checks it later sees null and does not stop the ringtone again.
                        if (Ezan_Activity.currentRingtone != null) {
                            Ezan_Activity.currentRingtone.stop();
                            Ringtone stoppedRingtone = Ezan_Activity.currentRingtone;
                            Ezan_Activity.currentRingtone = null;
                            stoppedRingtone.stop();

                        }

                    } catch(Exception exe) {}
                }

                String adhanPath = "";
                // Sound type 0 picks a bundled asset by the index getEzanSound returns, from 0 to
                // 4; any other index falls back to the first file.
                if (GelismisAyarlar.AlarmSettingsFragment.getAlarmSoundType(nextPrayerCode, this, dayOfWeekIndex) == 0) {
                    playbackMode =0;



                    int tur = GelismisAyarlar.AlarmSettingsFragment.getEzanSound(nextPrayerCode, this, dayOfWeekIndex);

                    switch (tur) {
                        case 0 : adhanPath= "sabah.mp3"; break;
                        case 1 : adhanPath= "ogle.mp3"; break;
                        case 2 :adhanPath= "ikindi.mp3";break;
                        case 3 : adhanPath= "aksam.mp3";break;
                        case 4 : adhanPath= "yatsi.mp3";break;
                        default: adhanPath= "sabah.mp3"; break;
                    }

                    // AssetManager.openFd works only on assets stored uncompressed. The start
                    // offset and length point the player at the file's bytes inside the package.
                    AssetFileDescriptor afd = getAssets().openFd(adhanPath);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    // prepare() runs synchronously before start(); if it fails, the outer catch
                    // swallows the exception and the screen stays silent.
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(false);
                    mediaPlayer.start();
                }
                else {
                    playbackMode = 1;
                    // With a non-zero sound type, a ringtone URI from the settings is played. An
                    // empty stored path plays nothing, and a non-empty getAlarmSoundContent value
                    // takes precedence over the path.
                    String path = GelismisAyarlar.AlarmSettingsFragment.getAlarmSound(nextPrayerCode, this, dayOfWeekIndex);

                    if (path.trim().length() > 0) {
                        String path2Ring = GelismisAyarlar.AlarmSettingsFragment.getAlarmSoundContent(nextPrayerCode, this, dayOfWeekIndex);

                        if (path2Ring.trim().length()  == 0) {
                            // RingtoneManager.getRingtone returns null when the URI cannot be
                            // resolved, hence the null check before play().
                            Ezan_Activity.currentRingtone = RingtoneManager.getRingtone(this, Uri.parse(path));
                            if (Ezan_Activity.currentRingtone != null) {
                                Ezan_Activity.currentRingtone.play();

                            }
                        }
                        else
                        {
                            Ezan_Activity.currentRingtone = RingtoneManager.getRingtone(this, Uri.parse(path2Ring));
                            if (Ezan_Activity.currentRingtone != null) {
                                Ezan_Activity.currentRingtone.play();

                            }

                        }



                    }
                }

            }
            catch (Exception exr) {
            }
        }

        // In the pattern, the first value is the delay before the first buzz and the rest
        // alternate on and off: wait 500 ms, vibrate 500 ms, pause 500 ms. Repeat index 0 loops
        // from the start until vibrator.cancel() in onStop.
        if (1 == volumSayac){

                this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                long[] vibrationPattern = new long[]{500, 500, 500};
                this.vibrator.vibrate(vibrationPattern, 0);

            // The one-second task starts at once and is cancelled in onStop together with its
            // timer.
            this.vibrationTimer = new Timer();
            this.vibrationTask = new AdhanTimerTask(this, 0);
            this.vibrationTimer.schedule(this.vibrationTask, 0, 1000);

        }

        ((LinearLayout)findViewById(com.melnetro.qiblacompass.R.id.row_fajr)).setOnClickListener(new AdhanClickListener(this,1));
        ((LinearLayout)findViewById(com.melnetro.qiblacompass.R.id.row_shorouk)).setOnClickListener(new AdhanClickListener(this,2));
        ((LinearLayout)findViewById(com.melnetro.qiblacompass.R.id.row_duhr)).setOnClickListener(new AdhanClickListener(this,3));
        ((LinearLayout)findViewById(com.melnetro.qiblacompass.R.id.row_asr)).setOnClickListener(new AdhanClickListener(this,4));
        ((LinearLayout)findViewById(com.melnetro.qiblacompass.R.id.row_maghreb)).setOnClickListener(new AdhanClickListener(this,5));
        ((LinearLayout)findViewById(com.melnetro.qiblacompass.R.id.row_ishaa)).setOnClickListener(new AdhanClickListener(this,6));

    }



    @Override
    public final void onDestroy() {
        // The wake lock was acquired once in onCreate and is released once here; releasing a lock
        // that is not held would throw.
        AdLifecycle.release();
        mediaPlayer.release();
        wakeLock.release();
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A new timer is made on every onStart because onStop cancels the old one. The first
        // refresh runs at once, then every 1000 ms at a fixed rate on the UI thread through
        // UiThreadTask.
        this.refreshTimer = new Timer();
        ScreenRefreshTask screenRefreshTask = new ScreenRefreshTask(1, this);


        this.refreshTimer.scheduleAtFixedRate(new UiThreadTask(this, screenRefreshTask, 0), 0, 1000);

    }

    /**
     * Maps currentPrayerCode to a label: 1020 shorouk, 1021 dhuhr, 1022 asr, 1023 maghrib, 1024
     * isha, 1025 fajr; any other code gives the not_set string.
     */
    public final String getPrayerName() {
        String name = getResources().getString(com.melnetro.qiblacompass.R.string.not_set);
        if (currentPrayerCode == 1020) {
            return getResources().getString(com.melnetro.qiblacompass.R.string.shorouk);
        }
        if (currentPrayerCode == 1021) {
            return getResources().getString(com.melnetro.qiblacompass.R.string.duhr);
        }
        if (currentPrayerCode == 1022) {
            return getResources().getString(com.melnetro.qiblacompass.R.string.asr);
        }
        if (currentPrayerCode == 1023) {
            return getResources().getString(com.melnetro.qiblacompass.R.string.maghrib);
        }
        if (currentPrayerCode == 1024) {
            return getResources().getString(com.melnetro.qiblacompass.R.string.ishaa);
        }
        if (currentPrayerCode == 1025) {
            return getResources().getString(com.melnetro.qiblacompass.R.string.fajr);
        }
        return name;
    }

    /**
     * Missing keys fall back to the defaults given; a stored latitude or longitude that is not
     * numeric makes parseDouble throw.
     */
    public final void loadSettings() {
        SharedPreferences settings = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        this.latitude =  Double.parseDouble(settings.getString("enlem", "41.012"));
        this.longitude =  Double.parseDouble(settings.getString("boylam", "28.974"));
        this.calculationMethod = Ayarlar.AppSettings.getCalculationMethod(this);
        this.locationCode = settings.getInt("ikodu", 1);
        this.reminderMinutes =  settings.getInt("sm", 30);
        this.countryView.setText(settings.getString("ulkeadi", "TÜRKİYE"));
        this.cityView.setText(settings.getString("sehiradi", "İstanbul"));
        this.asrJurisprudence = Ayarlar.AppSettings.getAsrJurisprudence(this);
    }

    /**
     * Finds the next prayer from the current minute of day, hour*60+minute, which ranges from 0 to
     * 1439. A time exactly at a prayer still counts toward that prayer: with prayerTimes[1] = 400,
     * 06:40 (400) gives code 1020, and 06:41 gives 1021.
     */
    public static void computeNextPrayer() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int minutesElapsed =  (currentHour * 60) + currentMinute;
        // At midnight the next prayer is the next day's fajr; the catch falls back to today's fajr
        // when the next-day array is null or empty.
        if (minutesElapsed == 0 || minutesElapsed == 1440) {
            currentPrayerCode = 1025;
            dayWrapped = true;
            try {
                currentPrayerTime = nextDayPrayerTimes[0];
            } catch (Exception ex1) {

                currentPrayerTime = prayerTimes[0];
            }
        } else if (minutesElapsed < 0 || minutesElapsed > prayerTimes[0]) {
            // Each check covers the interval after one prayer up to and including the next.
            // Because of the returns, only the first matching interval sets the code.
            if (minutesElapsed > prayerTimes[0] && minutesElapsed <= prayerTimes[1]) {
                currentPrayerCode = 1020;
                currentPrayerTime = prayerTimes[1];
                return;
            }
            if (minutesElapsed > prayerTimes[1] && minutesElapsed <= prayerTimes[2]) {
                currentPrayerCode = 1021;
                currentPrayerTime = prayerTimes[2];
                return;
            }
            if (minutesElapsed > prayerTimes[2] && minutesElapsed <= prayerTimes[3]) {
                currentPrayerCode = 1022;
                currentPrayerTime = prayerTimes[3];
                return;
            }
            if (minutesElapsed > prayerTimes[3] && minutesElapsed <= prayerTimes[4]) {
                currentPrayerCode = 1023;
                currentPrayerTime = prayerTimes[4];
                return;
            }
            if (minutesElapsed > prayerTimes[4] && minutesElapsed <= prayerTimes[5]) {
                currentPrayerCode = 1024;
                currentPrayerTime = prayerTimes[5];
                return;
            }
            // After isha the next fajr is tomorrow, so 1440 is added: with prayerTimes[5] = 1230
            // and the time at 22:00 (1320), the result is nextDayPrayerTimes[0] + 1440, for
            // example 330 + 1440 = 1770.
            if (minutesElapsed > prayerTimes[5] && minutesElapsed < 1440) {
                currentPrayerCode = 1025;
                try {
                    currentPrayerTime = nextDayPrayerTimes[0] + 1440;
                } catch (Exception ex2) {

                    currentPrayerTime = prayerTimes[0] + 1440;
                }
            }
        } else {
            // Reached when the minute is between 1 and prayerTimes[0], that is, before or exactly
            // at fajr, so fajr is next; this branch also sets dayWrapped.
            currentPrayerCode = 1025;
            dayWrapped = true;
            try {
                currentPrayerTime = nextDayPrayerTimes[0];
            } catch (Exception ex) {

                currentPrayerTime = prayerTimes[0];
            }
        }
    }

    /**
     * Rebuilds the date fields and labels, starts a PrayerTask, and then recomputes the countdown,
     * starting from the assumption that fajr is next.
     */
    public final void updateTimes() {
        try {
            this.dayWrapped = false;
            this.day = 0;
            this.month = 0;
            this.year = 0;
            Calendar calendar = Calendar.getInstance();
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH) + 1;
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
            String hicriTakvim = "";
            try {
                DateInfoProvider dateInfoProvider = new DateInfoProvider(year, month, day);
                DateInfoProvider hitapli = dateInfoProvider;
                String ath1 = hitapli.getFirstLine(this);
                String am1 = hitapli.getSecondLine(this);
                hicriTakvim = ath1 + "\n" + am1;
            } catch (Exception ex) {
                hicriTakvim = "";
            }
            PrayerTask wrapper = new PrayerTask(2, this);
            PrayerTask checkPrayersAsyncTask = wrapper;
            checkPrayersAsyncTask.execute();
            try {
                GregorianDate takvim = new GregorianDate(calendar, this);
                gregorianDateView.setText(takvim.format());
                hijriDateView.setText(hicriTakvim);
            } catch (Exception ex) {
                gregorianDateView.setText("");
                hijriDateView.setText("");
            }
            this.currentPrayerCode = 1025;
            this.currentPrayerTime = prayerTimes[0];
            // While fajr is still ahead today, the countdown runs to it. For example,
            // prayerTimes[0] = 330, currentMinuteOfDay = 300 and seconds = 20 give 29 / 60 = 0 h,
            // 29 % 60 = 29 min and 59 - 20 = 39 s.
            if (prayerTimes[0] > currentMinuteOfDay) {
                this.hoursRemaining = (((prayerTimes[0] - 1) - currentMinuteOfDay) / 60);
                this.minutesRemaining = (((prayerTimes[0] - 1) - currentMinuteOfDay) % 60);
                this.secondsRemaining = 59 - seconds;
            } else {
                // Once fajr has passed, computeNextPrayer picks the prayer; it changes only the
                // code and time, not the three remaining-time counters.
                computeNextPrayer();
            }
        } catch (Exception ex2) {
            // the caller keeps the old date, so the next tick tries again
            throw ex2;
        }
    }
    /**
     * First paints all six rows with tab_menu_active, so only one row can stay highlighted; an
     * index outside 1020 to 1025 leaves every row plain.
     */
    public final void resetRowBackgrounds(int index) {
        findViewById(com.melnetro.qiblacompass.R.id.row_fajr).setBackgroundDrawable(getResources().getDrawable(com.melnetro.qiblacompass.R.drawable.tab_menu_active));
        findViewById(com.melnetro.qiblacompass.R.id.row_shorouk).setBackgroundDrawable(getResources().getDrawable(com.melnetro.qiblacompass.R.drawable.tab_menu_active));
        findViewById(com.melnetro.qiblacompass.R.id.row_duhr).setBackgroundDrawable(getResources().getDrawable(com.melnetro.qiblacompass.R.drawable.tab_menu_active));
        findViewById(com.melnetro.qiblacompass.R.id.row_asr).setBackgroundDrawable(getResources().getDrawable(com.melnetro.qiblacompass.R.drawable.tab_menu_active));
        findViewById(com.melnetro.qiblacompass.R.id.row_maghreb).setBackgroundDrawable(getResources().getDrawable(com.melnetro.qiblacompass.R.drawable.tab_menu_active));
        findViewById(com.melnetro.qiblacompass.R.id.row_ishaa).setBackgroundDrawable(getResources().getDrawable(com.melnetro.qiblacompass.R.drawable.tab_menu_active));
        // then the row of the prayer given (1020 fajr to 1025 isha) is marked
        int[] rows = {com.melnetro.qiblacompass.R.id.row_fajr, com.melnetro.qiblacompass.R.id.row_shorouk, com.melnetro.qiblacompass.R.id.row_duhr, com.melnetro.qiblacompass.R.id.row_asr, com.melnetro.qiblacompass.R.id.row_maghreb, com.melnetro.qiblacompass.R.id.row_ishaa};
        // The code minus 1020 indexes the rows array, so for example 1023 highlights rows[3], the
        // asr row.
        if (index >= 1020 && index <= 1025) findViewById(rows[index - 1020]).setBackgroundDrawable(getResources().getDrawable(com.melnetro.qiblacompass.R.drawable.tab_menu_blue));
    }

    @Override
    public final void onStop()
    {
        // Stopping the screen ends the whole alert: the refresh timer, the sound for the current
        // playbackMode and the vibration are all cancelled, and the activity finishes instead of
        // waiting in the background.
        super.onStop();

        try {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        } catch (Exception e) {

        }
        // The player is only stopped here; it is released later in onDestroy.
        if (playbackMode == 0 && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        if (playbackMode == 1)
        {
            try {
                if (Ezan_Activity.currentRingtone != null) {
                    Ezan_Activity.currentRingtone.stop();
                    Ringtone stoppedRingtone = Ezan_Activity.currentRingtone;
                    Ezan_Activity.currentRingtone = null;
                    stoppedRingtone.stop();

                }

            } catch(Exception exe) {}

        }


        // Each vibration object is checked for null because these exist only when the alarm type
        // was 1.
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (this.vibrationTimer != null) {
            this.vibrationTimer.cancel();
            this.vibrationTimer.purge();
        }

        if (this.vibrationTask != null) {
            this.vibrationTask.cancel();
        }

        this.finish();
    }
}
