/*
 * onCreate fills seven calcTime numbers from single characters of the code returned by
 * BackgroundTask.getCodeText. It then reads saved latitude, longitude and integer settings from
 * "Search.Settings", and sets up a vertical RecyclerView and the ad area. Last, it empties the
 * shared static monthlyTimes and starts PrayerTask(0, this). The task is therefore handed this activity
 * with every field above already set, so new fields it needs must be filled before that last line.
 */
package com.melnetro.activty;

import android.view.View;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLifecycle;
import helper.CoordinateConverter;
import app.prayer.task.PrayerTask;
import task.BackgroundTask;
import app.util.AdsHelper;

import com.melnetro.qiblacompass.R;

import java.util.ArrayList;

@SuppressLint({"NewApi"})
public class AylikNamaz extends BaseActivity {
    public int calcIndex;
    public double calcTime1;
    public double calcTime2;
    public double calcTime3;
    public double calcTime4;
    public double calcTime5;
    public double calcTime6;
    public double calcTime7;
    public LinearLayout adsLayout;
    public LinearLayoutCompat rootLayout;
    public double longitude;
    public int minuteOffset;
    public AppCompatTextView emptyText;
    public RelativeLayout headerLayout;
    public double latitude;
    // Static, so every instance shares it; onCreate replaces it with an empty list before starting
    // the task.
    public static ArrayList monthlyTimes = new ArrayList();
    public Dialog progressDialog = null;
    public String timeString = "";
    public int summerTimeOffset = 0;
    public final String prefsName = "Search.Settings";
    public int languageIndex = 0;
    public RecyclerView recyclerView;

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
        setContentView(R.layout.layout_aylik_namaz);
        // Holds the value of LanguageSettings.getCalcIndex, the "hesaplama" preference parsed as
        // an int from the default preferences file.
        this.languageIndex = Ayarlar.LanguageSettings.getCalcIndex(this);
        // Numeric values are assembled from single characters of the generated code
        this.timeString = BackgroundTask.getCodeText().toString().trim();
        // The trimmed code must be at least 25 characters long, since the highest index read is
        // 24; a shorter code throws StringIndexOutOfBoundsException.
        String part15 = this.timeString.substring(15, 16);
        String part10 = this.timeString.substring(10, 11);
        String part2 = this.timeString.substring(2, 3);
        // Only this character is upper-cased, and it is the last part of every calcTime value.
        String part3 = this.timeString.substring(3, 4).toString().toUpperCase();
        this.calcTime1 = CoordinateConverter.joinFourToDouble(part15, new StringBuilder(), part10, part2, part3);
        // Built by plain concatenation rather than CoordinateConverter, with part2 repeated.
        // Double.parseDouble throws NumberFormatException if the joined characters do not form a
        // number.
        this.calcTime2 = Double.parseDouble("" + part15 + part10 + part2 + part2 + part3);
        String part17 = this.timeString.substring(17, 18);
        String part23 = this.timeString.substring(23, 24);
        this.calcTime3 = CoordinateConverter.joinFourToDouble(part17, new StringBuilder(), part2, part23, part3);
        String part9 = this.timeString.substring(9, 10);
        this.calcTime4 = CoordinateConverter.joinThreeToDouble(part17, new StringBuilder(), part9, part3);
        String part1 = this.timeString.substring(1, 2);
        String part16 = this.timeString.substring(16, 17);
        this.calcTime5 = CoordinateConverter.joinThreeToDouble(part1, new StringBuilder(), part16, part3);
        String part24 = this.timeString.substring(24, 25);
        String part2Again = this.timeString.substring(2, 3);
        this.calcTime6 = CoordinateConverter.joinThreeToDouble(part24, new StringBuilder(), part2Again, part3);
        // Only two characters: position 1 followed by the upper-cased position 3.
        this.calcTime7 = Double.parseDouble(String.valueOf(this.timeString.substring(1, 2)).concat(String.valueOf(part3)));
        setToolbarTitle(getResources().getString(R.string.menu_namaz));
        this.rootLayout = findViewById(R.id.lnr_root);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        this.recyclerView = recyclerView;
        recyclerView.scrollToPosition(0);
        this.recyclerView.setHasFixedSize(true);
        // A vertical list, the default orientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.headerLayout = findViewById(R.id.header2);
        this.emptyText = findViewById(R.id.txt_empty);
        SharedPreferences sharedPreferences = getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
        // Coordinates are saved as strings and parsed, defaulting to 41.012 and 28.974; a
        // non-numeric saved value throws NumberFormatException.
        this.latitude = Double.parseDouble(sharedPreferences.getString("enlem", "41.012"));
        this.longitude = Double.parseDouble(sharedPreferences.getString("boylam", "28.974"));
        // The summer-time setting as the main screen reads it; int preferences with defaults:
        // "ikodu" 1 into calcIndex, and "sm" 30 into minuteOffset.
        this.summerTimeOffset = Ayarlar.LanguageSettings.getSummerTimeSetting(this);
        this.calcIndex = sharedPreferences.getInt("ikodu", 1);
        this.minuteOffset = sharedPreferences.getInt("sm", 30);
        this.adsLayout = findViewById(R.id.ads);
        LinearLayout linearLayout = findViewById(R.id.ads_tmp);
        // Ads are hidden for premium users or without a network; otherwise BannerTask
        // with code 29 is posted to the ads layout.
        if (!MainActivity.premiumUser) {
            if (!AdsHelper.isNetworkAvailable(this)) {
                this.adsLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            } else {
                this.adsLayout.post(new app.ads.BannerTask(29, this));
            }
        } else {
            this.adsLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
        // Reset just before the task starts, so entries left by an earlier instance are dropped.
        monthlyTimes = new ArrayList();
        new PrayerTask(0, this).execute();
    }

    @Override
    public final void onDestroy() {
        // The ad is paused before super.onDestroy and resumed after super.onResume, as on the
        // other screens.
        AdLifecycle.pauseAd();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycle.resumeAd();
    }
}
