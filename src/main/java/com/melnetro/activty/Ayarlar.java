/*
 * Settings screen. The activity shows or hides the ad area, records startTime from
 * AdsHelper.currentDateKey, and hosts LanguageSettings, a preference fragment bound to
 * R.xml.preferences. The fragment's static getters read the language, calculation and summer-time
 * choices from the default preferences file, so other screens can call them without the fragment.
 * The displayed city name comes from the separate "Search.Settings" file. The static
 * prayerTimesChanged flag links this screen to PrayersTimes: G() turns a set flag into
 * PrayersTimes.pendingRefresh.
 */
package com.melnetro.activty;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a_2;
import androidx.fragment.app.r0_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.ads.AdLifecycle;
import dialog.NumberPickerDialog;
import prefs.BasePreferenceFragment;
import prefs.PrefsNames;
import ui.DialogHolder;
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
        rootLayout = (CoordinatorLayout) findViewById(R.id.cl_root);
        startTime = AdsHelper.currentDateKey();
        setupToolbar(getResources().getString(R.string.menu_ayarlar));
        this.adsLayout = (LinearLayout) findViewById(R.id.ads);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ads_tmp);
        // Premium users and devices without a network get both ad containers set to GONE (8);
        // otherwise e_2 with code 28 is posted to the ads layout.
        if (!MainActivity.premiumUser) {
            if (!AdsHelper.isNetworkAvailable(this)) {
                this.adsLayout.setVisibility(8);
                linearLayout.setVisibility(8);
            } else {
                this.adsLayout.post(new androidx.activity.e_2(28, this));
            }
        } else {
            this.adsLayout.setVisibility(8);
            linearLayout.setVisibility(8);
        }
        // The transaction from x() is given a fresh LanguageSettings for R.id.container and then
        // g() is called; this runs on every onCreate, including recreation.
        r0_2 manager = x();
        a_2 transaction = new a_2(manager);
        transaction.e(R.id.container, new LanguageSettings());
        transaction.g();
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

    public static class LanguageSettings extends BasePreferenceFragment {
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
        public DialogHolder settingsHelper;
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
         * consumed in G().
         */
        public static boolean prayerTimesChanged = false;

        /**
         * The language index is stored as a string and parsed, so a non-numeric value throws
         * NumberFormatException. The default from R.string.dil_secim must itself parse as an int.
         */
        public static int getLanguageIndex(Context context) {
            return Integer.parseInt(context.getSharedPreferences(PrefsNames.getDefaultName(context), 0).getString("dilsecimi", context.getResources().getString(R.string.dil_secim)));
        }

        /**
         * Same string-then-parse rule, with default "0". The result indexes R.array.pref_hesaplama
         * in onCreatePreferences, so it must stay within that array.
         */
        public static int getCalcIndex(Context context) {
            return Integer.parseInt(context.getSharedPreferences(PrefsNames.getDefaultName(context), 0).getString("hesaplama", "0"));
        }

        /**
         * Unlike the two getters above, this value is stored as an int; default 1.
         */
        public static int getSummerTimeSetting(Context context) {
            return context.getSharedPreferences(PrefsNames.getDefaultName(context), 0).getInt("yaz_saat", 1);
        }

        /**
         * The index is mapped through AdsHelper.languageCode and written into the configuration of
         * the object from o(). Any exception is swallowed, leaving the previous locale in place.
         */
        public final void setAppLocale(int languageIndex) {
            try {
                boolean restartPending = MainActivity.restartPending;
                String languageCode = AdsHelper.languageCode(languageIndex);
                Locale locale = new Locale(languageCode);
                DisplayMetrics displayMetrics = o().getDisplayMetrics();
                Configuration configuration = o().getConfiguration();
                configuration.locale = locale;
                o().updateConfiguration(configuration, displayMetrics);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void G() {
            M = true;
            // Consuming the flag means PrayersTimes is flagged once per change, not every time
            // this screen returns.
            if (prayerTimesChanged) {
                prayerTimesChanged = false;
                PrayersTimes.pendingRefresh = true;
            }
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("Search.Settings", 0);
            int languageIndex = getLanguageIndex(this.activity);
            sharedPreferences.getInt("ukod", 1);
            // Index 1 reads "sehiradi" (default "İstanbul"); every other index reads "sehiradi_en"
            // (default "Istanbul"), so the shown city follows the language choice.
            if (languageIndex == 1) {
                this.cityName = sharedPreferences.getString("sehiradi", "İstanbul");
            } else {
                this.cityName = sharedPreferences.getString("sehiradi_en", "Istanbul");
            }
            this.cityPreference.F(this.cityName);
        }

        @Override
        public final void onCreatePreferences(String str) {
            loadPreferences(str, R.xml.preferences);
            this.activity = i();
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
            // Widget entries get G(true) only on API 26 and above and the views entry only on API
            // 24 and above; older versions get G(false).
            if (Build.VERSION.SDK_INT >= 26) {
                this.widgetPreference.G(true);
                this.widgetCategory.G(true);
            } else {
                this.widgetPreference.G(false);
                this.widgetCategory.G(false);
            }
            if (Build.VERSION.SDK_INT >= 24) {
                this.viewsPreference.G(true);
            } else {
                this.viewsPreference.G(false);
            }
            prayerTimesChanged = false;
            this.calcIndex = getCalcIndex(this.activity);
            // A stored index outside the array throws ArrayIndexOutOfBoundsException here; the
            // same holds for the language array below.
            this.calcPreference.F(o().getStringArray(R.array.pref_hesaplama)[this.calcIndex]);
            int languageIndex = getLanguageIndex(this.activity);
            // When it succeeds, dil_secenek is read afterwards from resources already set to the
            // chosen language.
            setAppLocale(languageIndex);
            this.languagePreference.F(o().getStringArray(R.array.dil_secenek)[languageIndex]);
            // Calculation index 1 gives summerTimeCategory G(false) and deletePreference G(true);
            // every other index gets the reverse.
            if (this.calcIndex == 1) {
                this.summerTimeCategory.G(false);
                this.deletePreference.G(true);
            } else {
                this.summerTimeCategory.G(true);
                this.deletePreference.G(false);
            }
            this.calcPreference.C(new CalculationChangeListener(this));
            this.languagePreference.C(new LanguageChangeListener(this));
            this.cityPreference.D(new LocationPrefClickListener(this));
            this.reminderPreference.D(new ReminderPrefClickListener(this));
            this.reminderEnabledPreference.D(new ReminderWarningPrefClickListener(this));
            this.deletePreference.D(new DeleteRemindersPrefClickListener(this));
            this.viewsPreference.D(new ViewsPrefClickListener(this));
            this.widgetPreference.D(new PinWidgetPrefClickListener(this));
        }

        @Override
        public final void onDisplayPreferenceDialog(Preference preference) {
            // A NumberDialogPreference opens a NumberPickerDialog built from the preference's f()
            // value, minimum, maximum and suffix. U(this) and Z(m(), "") are called before
            // returning, and every other preference type falls through to super.
            if (preference instanceof NumberDialogPreference) {
                NumberDialogPreference numberDialogPreference = (NumberDialogPreference) preference;
                NumberPickerDialog pickerDialog = NumberPickerDialog.newInstance(numberDialogPreference.f(), numberDialogPreference.getMinValue(), numberDialogPreference.getMaxValue(), numberDialogPreference.getSuffix());
                pickerDialog.U(this);
                pickerDialog.Z(m(), "");
                return;
            }
            super.onDisplayPreferenceDialog(preference);
        }
    }
}
