/*
 * Shows per-weekday settings for one prayer, selected by the static prayerId, which onCreate reads
 * and so must be set before the activity starts. buildDayItems makes seven AlarmItems for Monday
 * to Sunday with day indices 0 to 6. Each item's enabled flag comes from the "Settings"
 * preferences and its id from GelismisAyarlar.AlarmSettingsFragment.getAlarmType. onCreate sets
 * the title, ad area and views and starts PrayerTask(1, this). onResume rebuilds the list and
 * adapter only when needsReload has been set. The list, adapter, ListView and current instance are
 * public statics, reachable from outside this class.
 */
package com.melnetro.activty;

import android.view.View;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdLifecycle;
import app.data.AlarmItem;
import app.prayer.task.PrayerTask;
import app.prayer.task.ReminderListAdapter;
import app.prayer.task.ScreenRefreshTask;
import app.util.AdsHelper;

import com.melnetro.qiblacompass.R;

import java.util.ArrayList;

@SuppressLint({"InflateParams"})
public class Bildirim_Gunler extends BaseActivity {
    public RelativeLayout progressHeader;
    public TextView waitText;
    public ProgressBar progressBar;
    public LinearLayout adsLayout;
    public static ArrayList unusedDayItems;
    public static boolean needsReload = false;
    public static int prayerId = 0;
    public static Bildirim_Gunler instance = null;
    // Replaced wholesale by onResume and never edited in place in this class.
    public static ArrayList dayItems = new ArrayList();
    public static ReminderListAdapter dayAdapter = null;
    public static ListView dayListView = null;

    // List position equals the day index passed to isDayEnabled and getDayOffset, so position 0 is
    // Monday and position 6 is Sunday. Every item gets the same region text,
    // R.string.gelismis_ayarlar.
    public final ArrayList buildDayItems() {
        ArrayList arrayList = new ArrayList();
        AlarmItem alarmItem = new AlarmItem();
        alarmItem.name = getResources().getString(R.string.MONDAY);
        alarmItem.region = getResources().getString(R.string.gelismis_ayarlar);
        alarmItem.enabled = isDayEnabled(0);
        alarmItem.id = getDayOffset(0);
        arrayList.add(alarmItem);
        AlarmItem alarmItem2 = new AlarmItem();
        alarmItem2.name = getResources().getString(R.string.TUESDAY);
        alarmItem2.region = getResources().getString(R.string.gelismis_ayarlar);
        alarmItem2.enabled = isDayEnabled(1);
        alarmItem2.id = getDayOffset(1);
        arrayList.add(alarmItem2);
        AlarmItem alarmItem3 = new AlarmItem();
        alarmItem3.name = getResources().getString(R.string.WEDNESDAY);
        alarmItem3.region = getResources().getString(R.string.gelismis_ayarlar);
        alarmItem3.enabled = isDayEnabled(2);
        alarmItem3.id = getDayOffset(2);
        arrayList.add(alarmItem3);
        AlarmItem alarmItem4 = new AlarmItem();
        alarmItem4.name = getResources().getString(R.string.THURSDAY);
        alarmItem4.region = getResources().getString(R.string.gelismis_ayarlar);
        alarmItem4.enabled = isDayEnabled(3);
        alarmItem4.id = getDayOffset(3);
        arrayList.add(alarmItem4);
        AlarmItem alarmItem5 = new AlarmItem();
        alarmItem5.name = getResources().getString(R.string.FRIDAY);
        alarmItem5.region = getResources().getString(R.string.gelismis_ayarlar);
        alarmItem5.enabled = isDayEnabled(4);
        alarmItem5.id = getDayOffset(4);
        arrayList.add(alarmItem5);
        AlarmItem alarmItem6 = new AlarmItem();
        alarmItem6.name = getResources().getString(R.string.SATURDAY);
        alarmItem6.region = getResources().getString(R.string.gelismis_ayarlar);
        alarmItem6.enabled = isDayEnabled(5);
        alarmItem6.id = getDayOffset(5);
        arrayList.add(alarmItem6);
        AlarmItem alarmItem7 = new AlarmItem();
        alarmItem7.name = getResources().getString(R.string.SUNDAY);
        alarmItem7.region = getResources().getString(R.string.gelismis_ayarlar);
        alarmItem7.enabled = isDayEnabled(6);
        alarmItem7.id = getDayOffset(6);
        arrayList.add(alarmItem7);
        return arrayList;
    }

    // Result of getAlarmType for the current prayerId and this day; buildDayItems stores it in
    // each item's id.
    public final int getDayOffset(int day) {
        return GelismisAyarlar.AlarmSettingsFragment.getAlarmType(prayerId, this, day);
    }

    // The key joins prayerId, "u" and the day, so prayerId 1021 with day 2 gives "1021u2"; a
    // missing key counts as enabled.
    public final boolean isDayEnabled(int day) {
        return getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean(prayerId + "u" + day, true);
    }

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
        setContentView(R.layout.bildirim_gunler_layout);
        // Cleared on every create, so a flag set before this instance existed does not trigger a
        // rebuild in its first onResume.
        needsReload = false;
        // 1025 maps to fajr and 1020 to 1024 to shorouk through ishaa; any other id leaves the
        // name empty in the title.
        String string = "";
        if (prayerId == 1025) {
            string = getResources().getString(R.string.fajr);
        }
        if (prayerId == 1020) {
            string = getResources().getString(R.string.shorouk);
        }
        if (prayerId == 1021) {
            string = getResources().getString(R.string.duhr);
        }
        if (prayerId == 1022) {
            string = getResources().getString(R.string.asr);
        }
        if (prayerId == 1023) {
            string = getResources().getString(R.string.maghrib);
        }
        if (prayerId == 1024) {
            string = getResources().getString(R.string.ishaa);
        }
        setToolbarTitle(new StringBuilder(string).append(" ").append(getResources().getString(R.string.gelismis_ayarlar_baslik)).toString());
        // Static reference to the newest instance; every onCreate replaces it.
        instance = this;
        this.adsLayout = findViewById(R.id.ads);
        LinearLayout linearLayout = findViewById(R.id.ads_tmp);
        // Same ad rule as the other screens, except that the ads layout is given
        // ScreenRefreshTask(0, this) instead of BannerTask.
        if (!MainActivity.premiumUser) {
            if (!AdsHelper.isNetworkAvailable(this)) {
                this.adsLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            } else {
                this.adsLayout.post(new ScreenRefreshTask(0, this));
            }
        } else {
            this.adsLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
        this.progressHeader = findViewById(R.id.header_prog);
        this.waitText = findViewById(R.id.txt_bekle);
        this.progressBar = findViewById(R.id.progress);
        // Static and replaced by each onCreate, so onResume always sets the adapter on the latest
        // instance's list.
        dayListView = findViewById(R.id.list);
        // The initial list contents are not built here; buildDayItems runs only from onResume when
        // needsReload is true.
        new PrayerTask(1, this).execute();
    }

    @Override
    public final void onDestroy() {
        AdLifecycle.pauseAd();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycle.resumeAd();
        // needsReload is cleared before the new adapter is attached; the adapter receives this
        // activity as both constructor arguments.
        if (needsReload) {
            dayItems = buildDayItems();
            needsReload = false;
            ReminderListAdapter reminderListAdapter = new ReminderListAdapter(this, this, dayItems);
            dayAdapter = reminderListAdapter;
            dayListView.setAdapter(reminderListAdapter);
        }
    }
}
