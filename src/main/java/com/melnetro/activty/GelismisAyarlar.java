/*
 * Shows and edits the alarm options for one prayer on one weekday. The activity builds its title
 * from the static prayerId and dayIndex, sets up ads and places AlarmSettingsFragment in
 * R.id.container. The fragment reads each option from SharedPreferences under keys built as
 * prayerId + "u" + day + suffix, shows the stored values, enables or hides the dependent
 * preferences and attaches listeners. The static getters and setters use the same key scheme, so
 * other code can read these values. Because prayerId and dayIndex are static and are read during
 * creation, they must already hold the target prayer and day when the activity starts.
 */
package com.melnetro.activty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.melnetro.qiblacompass.R;

import prefs.PrefsNames;
import androidx.preference.PreferenceFragmentCompat;

import app.util.AdsHelper;
import app.prayer.task.ScreenRefreshTask;
import app.ads.AdLifecycle;

public class GelismisAyarlar extends BaseActivity {

    /**
     * Ad container found in onCreate. It is hidden for premium users or when no network is
     * available.
     */
    public LinearLayout adsLayout;
    /**
     * Shared MediaPlayer. Leaving through back or the home button releases it, but only when it is
     * non-null.
     */
    public static MediaPlayer player;
    public static int selectedIndex;
    public static Ringtone ringtone;
    /** What the sound preview started: 0 the MediaPlayer, 1 the Ringtone. */
    public static int previewSoundKind;
    /**
     * Prayer id used in every stored key. onCreate maps 1020 to 1025 to prayer titles; for
     * example, 1021 gives R.string.duhr.
     */
    public static int prayerId;
    /**
     * Day slot used in the stored keys and in the title. 0 is shown as MONDAY and 6 as SUNDAY.
     */
    public static int dayIndex;

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context with AdsApplication.baseContextWrapper before super stores it, so
        // this activity works through the wrapped context.
        super.attachBaseContext(AdsApplication.localeHelper.localize(base));
    }

    /**
     * Preference screen for one prayer and day slot. The preference fields are only looked up in
     * onCreatePreferences, so nothing may use them before it runs. The static hostActivity is
     * replaced with the current activity each time preferences are created.
     */
    public static class AlarmSettingsFragment extends PreferenceFragmentCompat {
        public ListPreference alarmTypePref;
        public ListPreference alarmTimePref;
        public ListPreference alarmTimeTypePref;
        public ListPreference alarmSoundTypePref;
        public ListPreference ezanSoundPref;
        public Preference alarmSoundPref;
        public PreferenceCategory alarmCategory;
        /**
         * onActivityResult compares against this value, and only results carrying 99 change the
         * stored alarm sound.
         */
        public final int pickerRequestCode = 99;
        public Preference alarmListenPref;
        /**
         * Holds the stored time type when an alarm time is set, or -1 when the stored alarm time
         * is 0.
         */
        public int selectedTimeType = -1;
        public static FragmentActivity hostActivity;
        public static boolean isReady;

        /**
         * These keys are looked up on the preference screen, and most also serve as suffixes of
         * the stored per-slot keys.
         */
        public final String alarmTypeKey = "alarm_tipi";
        public final String alarmTimeKey = "alarm_zamani";
        public final String alarmTimeTypeKey = "alarm_zamani_tip";
        public final String alarmSoundTypeKey = "alarm_ses_tip";
        public final String ezanSoundKey = "ezan_ses";
        public final String alarmSoundKey = "alarm_ses";
        public final String alarmSoundTitleKey = "alarm_ses_title";
        public final String alarmListenKey = "alarm_listen";

        /**
         * Writes empty strings to the stored sound URI, title and file path of the current slot.
         * It then shows the label with nothing after the colon. It runs when the picker
         * returns no URI or when handling the result fails.
         */
        public final void resetAlarmSound() {
            setAlarmSound(prayerId, dayIndex, hostActivity, "");
            setAlarmSoundTitle(prayerId, dayIndex, hostActivity, "");
            setAlarmSoundContent(prayerId, dayIndex, hostActivity, "");
            alarmSoundPref.setSummary(hostActivity.getResources().getString(R.string.alarm_sesi) + ":");
        }

        @Override
        public final void onResume() {
            super.onResume();
            // Re-reads the stored title so the label matches what was last saved. An unset title
            // gives the label followed by ":" and nothing else.
            String alarmSoundName = getAlarmSoundTitle(prayerId, hostActivity, dayIndex);
            String summary = hostActivity.getResources().getString(R.string.alarm_sesi) + ":" + alarmSoundName;
            alarmSoundPref.setSummary(summary);
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            try {

                // Results with another request code, or with a null Intent, are ignored. A null
                // picked URI clears every stored sound value through resetAlarmSound.
                if (requestCode == pickerRequestCode) {
                    if (data != null) {
                        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                        if (uri != null) {
                            String fpath = "";
                            boolean deviceUri = uri.toString().startsWith("content://") ? true : false;
                            if (deviceUri) {
                                // The file path stays empty when it can't be read from the content URI
                                Cursor cursor = null;
                                try {
                                    String[] projection = {"_data"};
                                    cursor = hostActivity.getContentResolver()
                                            .query(uri, projection, null, null, null);
                                    cursor.moveToFirst();
                                    fpath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                    cursor.close();
                                } catch (Exception e) {
                                    if (cursor != null) cursor.close();
                                }
                                setAlarmSoundContent(prayerId, dayIndex, hostActivity, fpath);
                            } else {
                                setAlarmSoundContent(prayerId, dayIndex, hostActivity, "");
                            }
                            // The title comes from the Ringtone for the picked URI. It is saved
                            // next to the URI string and shown after the label and colon.
                            Ringtone ringtone = RingtoneManager.getRingtone(hostActivity, uri);
                            String name = ringtone.getTitle(hostActivity);

                            setAlarmSound(prayerId, dayIndex, hostActivity, uri.toString());
                            setAlarmSoundTitle(prayerId, dayIndex, hostActivity, name);

                            String summary = hostActivity.getResources().getString(R.string.alarm_sesi) + ":" + name;
                            alarmSoundPref.setSummary(summary);

                        } else {
                            resetAlarmSound();
                        }


                    }

                }

            } catch (Exception ex) {
                // Any failure in the block, including the ringtone title lookup, throws away the
                // partial choice by clearing all three stored values.
                resetAlarmSound();
            }

        }

        public static int getAlarmType(int prayerId, Context context, int day) {
            SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getName(context), Context.MODE_PRIVATE);
            // Key example: prayerId 1021 and day 2 give "1021u2alarm_tipi". A missing key reads as
            // 0.
            String key = prayerId + "u" + day + "alarm_tipi";
            return prefs.getInt(key, 0);
        }

        public static int getAlarmTime(int prayerId, Context context, int day) {
            SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getName(context), Context.MODE_PRIVATE);
            String key = prayerId + "u" + day + "alarm_zamani";
            return prefs.getInt(key, 0);
        }

        public static int getAlarmTimeType(int prayerId, Context context, int day) {
            SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getName(context), Context.MODE_PRIVATE);
            String key = prayerId + "u" + day + "alarm_zamani_tip";
            return prefs.getInt(key, 0);
        }

        public static int getEzanSound(int prayerId, Context context, int day) {
            // The default, used when nothing is stored, depends on the prayer: 1021 gives 1, 1022
            // gives 2, 1023 gives 3, 1024 gives 4 and every other id gives 0. The result indexes
            // R.array.ezan_sesleri in onCreatePreferences.
            int defaultValue = 0;
            if (prayerId == 1024)//isha
                defaultValue = 4;
            else if (prayerId == 1023)//maghrib
                defaultValue = 3;
            else if (prayerId == 1022)//asr
                defaultValue = 2;
            else if (prayerId == 1021)//duhr
                defaultValue = 1;
            else
                defaultValue = 0;//fajr and sunrise

            SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getName(context), Context.MODE_PRIVATE);
            String key = prayerId + "u" + day + "ezan_ses";
            return prefs.getInt(key, defaultValue);
        }

        public static int getAlarmSoundType(int prayerId, Context context, int day) {
            SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getName(context), Context.MODE_PRIVATE);
            String key = prayerId + "u" + day + "alarm_ses_tip";
            return prefs.getInt(key, 0);
        }

        public static String getAlarmSound(int prayerId, Context context, int day) {
            SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getName(context), Context.MODE_PRIVATE);
            String key = prayerId + "u" + day + "alarm_ses";
            // Returns an empty string when no sound has been picked for the slot.
            return prefs.getString(key, "");
        }

        public static void setAlarmSound(int prayerId, int day, FragmentActivity activity, String value) {
            SharedPreferences prefs = activity.getSharedPreferences(PrefsNames.getName(activity), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String key = prayerId + "u" + day + "alarm_ses";
            // commit() writes synchronously, so a read that follows in the same flow sees the new
            // value.
            editor.putString(key, value).commit();
        }

        public static String getAlarmSoundTitle(int prayerId, Context context, int day) {
            SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getName(context), Context.MODE_PRIVATE);
            String key = prayerId + "u" + day + "alarm_ses_title";
            return prefs.getString(key, "");
        }

        public static void setAlarmSoundTitle(int prayerId, int day, FragmentActivity activity, String value) {
            SharedPreferences prefs = activity.getSharedPreferences(PrefsNames.getName(activity), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String key = prayerId + "u" + day + "alarm_ses_title";
            editor.putString(key, value).commit();
        }

        public static String getAlarmSoundContent(int prayerId, Context context, int day) {
            SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getName(context), Context.MODE_PRIVATE);
            // The suffix set_alarm_ses_content is shared with setAlarmSoundContent, so the two
            // must change together.
            String key = prayerId + "u" + day + "set_alarm_ses_content";
            return prefs.getString(key, "");
        }

        public static void setAlarmSoundContent(int prayerId, int day, FragmentActivity activity, String value) {
            SharedPreferences prefs = activity.getSharedPreferences(PrefsNames.getName(activity), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String key = prayerId + "u" + day + "set_alarm_ses_content";
            editor.putString(key, value).commit();
        }

        /**
         * Switches off the sound type, ezan sound and custom sound preferences together, and
         * passes false to G on the category. It is used when the alarm type is above 0.
         */
        private void setAlarmSoundDisabled() {

            alarmSoundTypePref.setSelectable(false);
            alarmSoundTypePref.setEnabled(false);
            ezanSoundPref.setSelectable(false);
            ezanSoundPref.setEnabled(false);
            alarmSoundPref.setSelectable(false);
            alarmSoundPref.setEnabled(false);
            alarmCategory.setVisible(false);
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The XML must be loaded first, because every findPreference below depends on it.
            // hostActivity is set before the static getters receive it.
            setPreferencesFromResource(R.xml.gelismisayarlar, rootKey);
            hostActivity = getActivity();

            isReady = false;
            alarmTypePref = (ListPreference) getPreferenceScreen().findPreference(alarmTypeKey);
            alarmTimePref = (ListPreference) getPreferenceScreen().findPreference(alarmTimeKey);
            alarmTimeTypePref = (ListPreference) getPreferenceScreen().findPreference(alarmTimeTypeKey);
            alarmSoundTypePref = (ListPreference) getPreferenceScreen().findPreference(alarmSoundTypeKey);
            ezanSoundPref = (ListPreference) getPreferenceScreen().findPreference(ezanSoundKey);
            alarmSoundPref = getPreferenceScreen().findPreference(alarmSoundKey);
            alarmCategory = (PreferenceCategory) getPreferenceScreen().findPreference(alarmSoundTitleKey);
            alarmListenPref = (Preference) getPreferenceScreen().findPreference(alarmListenKey);

            // Stored ints are used directly as array indexes, so each must lie within its resource
            // array. For example, a stored alarm type of 1 shows alarm_tipleri[1].
            int alarmType = getAlarmType(prayerId, hostActivity, dayIndex);
            alarmTypePref.setSummary(getResources().getStringArray(R.array.alarm_tipleri)[alarmType]);
            alarmTypePref.setValueIndex(alarmType);

            int alarmTime = getAlarmTime(prayerId, hostActivity, dayIndex);
            alarmTimePref.setSummary(getResources().getStringArray(R.array.alarm_zamanlari)[alarmTime]);
            alarmTimePref.setValueIndex(alarmTime);

            int alarmTimeType = getAlarmTimeType(prayerId, hostActivity, dayIndex);
            alarmTimeTypePref.setSummary(getResources().getStringArray(R.array.alarm_zaman_tipleri)[alarmTimeType]);
            alarmTimeTypePref.setValueIndex(alarmTimeType);

            // An alarm time of 0 leaves the time type with no meaning. Its preference is therefore
            // switched off, shown with alarm_zamanlari[0], and selectedTimeType becomes -1.
            if (alarmTime == 0) {
                alarmTimeTypePref.setSelectable(false);
                alarmTimeTypePref.setEnabled(false);
                alarmTimeTypePref.setSummary(getResources().getStringArray(R.array.alarm_zamanlari)[0]);
                selectedTimeType = -1;
                alarmTimeTypePref.setVisible(false);
            } else {
                alarmTimeTypePref.setSelectable(true);
                alarmTimeTypePref.setEnabled(true);
                selectedTimeType = alarmTimeType;
                alarmTimeTypePref.setVisible(true);
            }

            int alarmSoundType = getAlarmSoundType(prayerId, hostActivity, dayIndex);
            alarmSoundTypePref.setSummary(getResources().getStringArray(R.array.alarm_ses_tipleri)[alarmSoundType]);
            alarmSoundTypePref.setValueIndex(alarmSoundType);

            // Sound type 0 activates the ezan sound list. Any other value activates the custom
            // picked sound instead.
            if (alarmSoundType == 0) {
                ezanSoundPref.setSelectable(true);
                ezanSoundPref.setEnabled(true);
                alarmSoundPref.setSelectable(false);
                alarmSoundPref.setEnabled(false);
                alarmCategory.setVisible(true);
                alarmSoundPref.setVisible(false);
            } else {
                ezanSoundPref.setSelectable(false);
                ezanSoundPref.setEnabled(false);
                alarmSoundPref.setSelectable(true);
                alarmSoundPref.setEnabled(true);
                alarmCategory.setVisible(false);
                alarmSoundPref.setVisible(true);
            }

            int ezanSound = getEzanSound(prayerId, hostActivity, dayIndex);
            ezanSoundPref.setSummary(getResources().getStringArray(R.array.ezan_sesleri)[ezanSound]);
            ezanSoundPref.setValueIndex(ezanSound);


            // The stored title is applied only when it is non-blank. With nothing picked,
            // alarmSoundPref keeps what the XML gave it.
            String alarmSoundName = getAlarmSoundTitle(prayerId, hostActivity, dayIndex);
            if (!alarmSoundName.trim().equals(""))
                alarmSoundPref.setSummary(alarmSoundName);


            // This block runs after the sound-type block, so a non-zero alarm type overrides that
            // result and disables every sound option. Alarm type 0 applies the sound-type choice
            // again.
            if (alarmType > 0) {
                setAlarmSoundDisabled();
            } else {
                alarmSoundTypePref.setSelectable(true);
                alarmSoundTypePref.setEnabled(true);
                alarmCategory.setVisible(true);
                if (alarmSoundType == 0) {

                    ezanSoundPref.setSelectable(true);
                    ezanSoundPref.setEnabled(true);
                    alarmSoundPref.setSelectable(false);
                    alarmSoundPref.setEnabled(false);
                    ezanSoundPref.setVisible(true);
                } else {
                    ezanSoundPref.setSelectable(false);
                    ezanSoundPref.setEnabled(false);
                    alarmSoundPref.setSelectable(true);
                    alarmSoundPref.setEnabled(true);
                    alarmSoundPref.setVisible(true);
                    ezanSoundPref.setVisible(false);
                }
            }

            // Listeners are attached only after all stored values are shown. Each one receives
            // this fragment, so it can reach the fields above.
            alarmTypePref.setOnPreferenceChangeListener(new AlarmTypeChangeListener(this));
            alarmListenPref.setOnPreferenceClickListener(new AlarmSoundPreviewClickListener(this));
            alarmTimePref.setOnPreferenceChangeListener(new AlarmTimeListener(this));
            alarmTimeTypePref.setOnPreferenceChangeListener(new AlarmTypeListener(this));
            alarmSoundTypePref.setOnPreferenceChangeListener(new AlarmSoundTypeListener(this));
            ezanSoundPref.setOnPreferenceChangeListener(new EzanSoundListener(this));
            alarmSoundPref.setOnPreferenceClickListener(new AlarmSoundClickListener(this));
        }


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The player is released only if one exists. A failing release is printed, and the
        // activity still finishes.
        if (player != null) {
            try {
                player.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        // The ad is paused before the base class tears the activity down.
        AdLifecycle.pauseAd();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad resumes only after the base class has resumed.
        AdLifecycle.resumeAd();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        String title = "";

        // Title example: prayerId 1022 with dayIndex 4 gives the asr string followed by " (",
        // FRIDAY and ")". An unknown id leaves the base empty, and a day outside 0 to 6 adds
        // nothing.
        if (prayerId == 1025)
            title = getResources().getString(R.string.fajr);

        if (prayerId == 1020)
            title = getResources().getString(R.string.shorouk);

        if (prayerId == 1021)
            title = getResources().getString(R.string.duhr);

        if (prayerId == 1022)
            title = getResources().getString(R.string.asr);

        if (prayerId == 1023)
            title = getResources().getString(R.string.maghrib);

        if (prayerId == 1024)
            title = getResources().getString(R.string.ishaa);

        if (dayIndex == 0)
            title = title + " (" + getResources().getString(R.string.MONDAY) + ")";
        if (dayIndex == 1)
            title = title + " (" + getResources().getString(R.string.TUESDAY) + ")";
        if (dayIndex == 2)
            title = title + " (" + getResources().getString(R.string.WEDNESDAY) + ")";
        if (dayIndex == 3)
            title = title + " (" + getResources().getString(R.string.THURSDAY) + ")";
        if (dayIndex == 4)
            title = title + " (" + getResources().getString(R.string.FRIDAY) + ")";
        if (dayIndex == 5)
            title = title + " (" + getResources().getString(R.string.SATURDAY) + ")";
        if (dayIndex == 6)
            title = title + " (" + getResources().getString(R.string.SUNDAY) + ")";

        setToolbarTitle(title);

        adsLayout = findViewById(R.id.ads);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.cl_root);
        View root_view = findViewById(R.id.ads_tmp);
        // Premium users and offline devices get both ad views hidden. Otherwise
        // ScreenRefreshTask(2, this) is posted to adsLayout's queue.
        if (!MainActivity.premiumUser) {
            if (!AdsHelper.isNetworkAvailable(GelismisAyarlar.this)) {
                adsLayout.setVisibility(View.GONE);
                root_view.setVisibility(View.GONE);
            } else {
                adsLayout.post(new ScreenRefreshTask(2, GelismisAyarlar.this));
            }
        } else {
            adsLayout.setVisibility(View.GONE);
            root_view.setVisibility(View.GONE);
        }

        // replace puts a new fragment into R.id.container on every onCreate.
        AlarmSettingsFragment fragment = new AlarmSettingsFragment();
        FragmentManager transaction = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = transaction.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button acts like back: it releases the player and finishes. Other items
                // go to the base class.
                if (player != null) {
                    try {
                        player.release();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
