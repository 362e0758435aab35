/*
 * Settings screen. The activity shows or hides the ad area, records startTime from
 * AdsHelper.currentDateKey, and hosts LanguageSettings, a preference fragment bound to
 * R.xml.preferences. The fragment's static getters read the language, calculation and summer-time
 * choices from the default preferences file, so other screens can call them without the fragment.
 * The displayed city name comes from the separate "Search.Settings" file. The static
 * prayerTimesChanged flag links this screen to PrayersTimes: onResume() turns a set flag into
 * PrayersTimes.reloadPending.
 */
package com.melnetro.activty;

import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.appcompat.app.AlertDialog;

import app.ads.AdLifecycle;
import dialog.NumberPickerDialog;
import prefs.PrefsNames;
import app.util.AdsHelper;

import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;
import com.melnetro.util.numberdialog.NumberDialogPreference;

import java.util.Locale;

public class Ayarlar extends BaseActivity {
    /**
     * Static, so it outlives the activity and points at the root view of whichever Ayarlar
     * instance ran onCreate last.
     */
    public static CoordinatorLayout rootLayout;
    public LinearLayout adsLayout;
    public static long startTime = 0;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(AdsApplication.localeHelper.localize(context));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        rootLayout = findViewById(R.id.cl_root);
        startTime = AdsHelper.currentDateKey();
        setToolbarTitle(getResources().getString(R.string.menu_ayarlar));
        this.adsLayout = findViewById(R.id.ads);
        LinearLayout linearLayout = findViewById(R.id.ads_tmp);
        // Premium users and devices without a network get both ad containers set to GONE;
        // otherwise BannerTask with code 28 is posted to the ads layout.
        if (!MainActivity.premiumUser) {
            if (!AdsHelper.isNetworkAvailable(this)) {
                this.adsLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            } else {
                this.adsLayout.post(new app.ads.BannerTask(28, this));
            }
        } else {
            this.adsLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
        // A fresh LanguageSettings replaces the content of R.id.container on every onCreate,
        // including recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new LanguageSettings()).commit();
    }

    @Override
    public final void onDestroy() {
        // The ad is paused before super.onDestroy and resumed after super.onResume.
        AdLifecycle.pauseAd();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycle.resumeAd();
    }

    public static class LanguageSettings extends PreferenceFragmentCompat {
        public FragmentActivity activity;
        public int calcIndex = 0;
        public ListPreference calcPreference;
        public Preference cityPreference;
        public PreferenceCategory summerTimeCategory;
        public Preference deletePreference;
        public Preference viewsPreference;
        public Preference widgetPreference;
        public PreferenceCategory widgetCategory;
        public ListPreference languagePreference;
        public String cityName = "";
        public Preference reminderPreference;
        public Preference reminderEnabledPreference;
        public AlertDialog settingsHelper;
        /**
         * The key strings here repeat literals used in the static getters ("dilsecimi",
         * "hesaplama"). Changing one copy without the other makes the getters and the preferences
         * found here use different keys.
         */
        public final String prefsName = "Search.Settings";
        public final String widgetTitleKey = "widget_title";
        public final String cityKey = "sehir";
        public final String calcKey = "hesaplama";
        public final String summerTimeKey = "title_yaz_saat";
        public final String languageKey = "dilsecimi";
        public final String reminderKey = "hatirlatma";
        public final String reminderEnabledKey = "hatirlatma_var";
        /**
         * Static and shared by every fragment instance; cleared in onCreatePreferences and
         * consumed in onResume().
         */
        public static boolean prayerTimesChanged = false;

        /**
         * The language index is stored as a string and parsed, so a non-numeric value throws
         * NumberFormatException. The default from R.string.dil_secim must itself parse as an int.
         */
        public static int getLanguageIndex(Context context) {
            return Integer.parseInt(context.getSharedPreferences(PrefsNames.getDefaultName(context), Context.MODE_PRIVATE).getString("dilsecimi", context.getResources().getString(R.string.dil_secim)));
        }

        /**
         * Same string-then-parse rule, with default "0". The result indexes R.array.pref_hesaplama
         * in onCreatePreferences, so it must stay within that array.
         */
        public static int getCalcIndex(Context context) {
            return Integer.parseInt(context.getSharedPreferences(PrefsNames.getDefaultName(context), Context.MODE_PRIVATE).getString("hesaplama", "0"));
        }

        /**
         * Unlike the two getters above, this value is stored as an int; default 1.
         */
        public static int getSummerTimeSetting(Context context) {
            return context.getSharedPreferences(PrefsNames.getDefaultName(context), Context.MODE_PRIVATE).getInt("yaz_saat", 1);
        }

        // The callers read the three settings under these names too.

        public static int getLanguage(Context context) {
            return getLanguageIndex(context);
        }

        public static int getTimesSource(Context context) {
            return getCalcIndex(context);
        }

        public static int getLocationSource(Context context) {
            return getCalcIndex(context);
        }

        public static int getCalculationMethod(Context context) {
            return getSummerTimeSetting(context);
        }

        public static int getCalculationOption(Context context) {
            return getSummerTimeSetting(context);
        }

        /**
         * The index is mapped through AdsHelper.languageCode and written into the configuration of
         * the object from getResources(). Any exception is swallowed, leaving the previous locale in place.
         */
        public final void setAppLocale(int languageIndex) {
            try {
                String languageCode = AdsHelper.languageCode(languageIndex);
                Locale locale = new Locale(languageCode);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                Configuration configuration = getResources().getConfiguration();
                configuration.locale = locale;
                getResources().updateConfiguration(configuration, displayMetrics);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onResume() {
            super.onResume();
            // Consuming the flag means PrayersTimes is flagged once per change, not every time
            // this screen returns.
            if (prayerTimesChanged) {
                prayerTimesChanged = false;
                PrayersTimes.reloadPending = true;
            }
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
            int languageIndex = getLanguageIndex(this.activity);
            sharedPreferences.getInt("ukod", 1);
            // Index 1 reads "sehiradi" (default "İstanbul"); every other index reads "sehiradi_en"
            // (default "Istanbul"), so the shown city follows the language choice.
            if (languageIndex == 1) {
                this.cityName = sharedPreferences.getString("sehiradi", "İstanbul");
            } else {
                this.cityName = sharedPreferences.getString("sehiradi_en", "Istanbul");
            }
            this.cityPreference.setSummary(this.cityName);
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String str) {
            setPreferencesFromResource(R.xml.preferences, str);
            this.activity = getActivity();
            this.calcPreference = (ListPreference) getPreferenceScreen().findPreference(this.calcKey);
            this.languagePreference = (ListPreference) getPreferenceScreen().findPreference(this.languageKey);
            this.cityPreference = getPreferenceScreen().findPreference(this.cityKey);
            this.reminderPreference = getPreferenceScreen().findPreference(this.reminderKey);
            this.reminderEnabledPreference = getPreferenceScreen().findPreference(this.reminderEnabledKey);
            this.summerTimeCategory = (PreferenceCategory) getPreferenceScreen().findPreference(this.summerTimeKey);
            this.widgetPreference = getPreferenceScreen().findPreference("widget");
            this.widgetCategory = (PreferenceCategory) getPreferenceScreen().findPreference(this.widgetTitleKey);
            this.deletePreference = getPreferenceScreen().findPreference("delete");
            this.viewsPreference = getPreferenceScreen().findPreference("izlenme");
            // Widget entries are visible only on API 26 and above and the views entry only on API
            // 24 and above.
            if (Build.VERSION.SDK_INT >= 26) {
                this.widgetPreference.setVisible(true);
                this.widgetCategory.setVisible(true);
            } else {
                this.widgetPreference.setVisible(false);
                this.widgetCategory.setVisible(false);
            }
            if (Build.VERSION.SDK_INT >= 24) {
                this.viewsPreference.setVisible(true);
            } else {
                this.viewsPreference.setVisible(false);
            }
            prayerTimesChanged = false;
            this.calcIndex = getCalcIndex(this.activity);
            // A stored index outside the array throws ArrayIndexOutOfBoundsException here; the
            // same holds for the language array below.
            this.calcPreference.setSummary(getResources().getStringArray(R.array.pref_hesaplama)[this.calcIndex]);
            int languageIndex = getLanguageIndex(this.activity);
            // When it succeeds, dil_secenek is read afterwards from resources already set to the
            // chosen language.
            setAppLocale(languageIndex);
            this.languagePreference.setSummary(getResources().getStringArray(R.array.dil_secenek)[languageIndex]);
            // Calculation index 1 hides summerTimeCategory and shows deletePreference; every other
            // index does the reverse.
            if (this.calcIndex == 1) {
                this.summerTimeCategory.setVisible(false);
                this.deletePreference.setVisible(true);
            } else {
                this.summerTimeCategory.setVisible(true);
                this.deletePreference.setVisible(false);
            }
            this.calcPreference.setOnPreferenceChangeListener(new CalculationMethodChangeListener(this));
            this.languagePreference.setOnPreferenceChangeListener(new LanguageChangeListener(this));
            this.cityPreference.setOnPreferenceClickListener(new LocationPrefClickListener(this));
            this.reminderPreference.setOnPreferenceClickListener(new ReminderPrefClickListener(this));
            this.reminderEnabledPreference.setOnPreferenceClickListener(new ReminderWarningPrefClickListener(this));
            this.deletePreference.setOnPreferenceClickListener(new DeleteRemindersPrefClickListener(this));
            this.viewsPreference.setOnPreferenceClickListener(new ViewsPrefClickListener(this));
            this.widgetPreference.setOnPreferenceClickListener(new PinWidgetPrefClickListener(this));
        }

        @Override
        public final void onDisplayPreferenceDialog(Preference preference) {
            // A NumberDialogPreference opens a NumberPickerDialog built from the preference's key,
            // minimum, maximum and suffix, targeted at this fragment; every other preference type
            // falls through to super.
            if (preference instanceof NumberDialogPreference) {
                NumberDialogPreference numberDialogPreference = (NumberDialogPreference) preference;
                NumberPickerDialog pickerDialog = NumberPickerDialog.newInstance(numberDialogPreference.getKey(), numberDialogPreference.getMinValue(), numberDialogPreference.getMaxValue(), numberDialogPreference.getSuffix());
                pickerDialog.setTargetFragment(this, 0);
                pickerDialog.show(getParentFragmentManager(), "");
                return;
            }
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /** The settings getters of LanguageSettings, under the names the widgets and receivers use. */
    public static final class AppSettings {

        public static int getLanguage(Context context) {
            return LanguageSettings.getLanguageIndex(context);
        }

        public static int getTimeSource(Context context) {
            return LanguageSettings.getCalcIndex(context);
        }

        public static int getCalcMode(Context context) {
            return LanguageSettings.getCalcIndex(context);
        }

        public static int getCalculationMode(Context context) {
            return LanguageSettings.getCalcIndex(context);
        }

        public static int getAsrJurisprudence(Context context) {
            return LanguageSettings.getCalcIndex(context);
        }

        public static int getAutoUpdateMode(Context context) {
            return LanguageSettings.getCalcIndex(context);
        }

        public static int getStartupMode(Context context) {
            return LanguageSettings.getCalcIndex(context);
        }

        public static int getCalculationMethod(Context context) {
            return LanguageSettings.getSummerTimeSetting(context);
        }

        public static int getLocationMode(Context context) {
            return LanguageSettings.getSummerTimeSetting(context);
        }

        public static int getRegionCode(Context context) {
            return LanguageSettings.getSummerTimeSetting(context);
        }

        public static int getTimeZoneIndex(Context context) {
            return LanguageSettings.getSummerTimeSetting(context);
        }
    }

    /** The same getters, under the names the alarm tasks and the location screens use. */
    public static final class SettingsFragment {

        public static int getSelectedPosition(Context context) {
            return LanguageSettings.getLanguageIndex(context);
        }

        public static int getTimesSource(Context context) {
            return LanguageSettings.getCalcIndex(context);
        }

        public static int getHesId(Context context) {
            return LanguageSettings.getCalcIndex(context);
        }

        public static int getCalculationMethod(Context context) {
            return LanguageSettings.getSummerTimeSetting(context);
        }
    }
}
