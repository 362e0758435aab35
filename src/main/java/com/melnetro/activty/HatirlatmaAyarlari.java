/*
 * Lists the six prayer reminders with their on/off state and active days, read from the "Settings"
 * SharedPreferences. onCreate stores this activity in the static instance, sets up ads and the
 * list, and starts PrayerTask(3, this). onResume rebuilds the items and adapter only when
 * needsReload has been set. setAlarmEnabled writes a prayer's flag and then reschedules alarms
 * through AdsHelper. Both setAlarmEnabled and isAlarmEnabled go through instance, so onCreate must
 * have run first.
 */
package com.melnetro.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prayer.task.ReminderRowClickListener;

import com.melnetro.qiblacompass.R;

import java.util.ArrayList;

import app.prayer.task.ReminderListAdapter;
import app.data.AlarmItem;
import app.ads.AdLifecycle;
import app.util.AdsHelper;
import app.prayer.task.PrayerTask;
import app.prayer.task.ScreenRefreshTask;

@SuppressLint({"InflateParams"})
public class HatirlatmaAyarlari extends BaseActivity {
    public LinearLayout adsLayout;
    public static ListView listView;
    public RelativeLayout headerProgress;
    public TextView waitText;
    public ProgressBar progressBar;
    // Set elsewhere to request a rebuild on the next onResume. It is cleared in onCreate and again
    // after each rebuild.
    public static boolean needsReload;

    public static HatirlatmaAyarlari instance;
    public static ReminderListAdapter adapter;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(AdsApplication.localeHelper.localize(base));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public static ArrayList unusedItems;
    public static ArrayList<AlarmItem> alarmItems = new ArrayList();

    // Writes the flag under the prayer id as the key, for example "1021", and commits it. It then
    // calls AdsHelper.rescheduleAlarms so the scheduled alarms follow the new state.
    public static void setAlarmEnabled(HatirlatmaAyarlari activity, int prayer, boolean enabled) {
        SharedPreferences prefDetails = instance.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editPrefDetails = prefDetails.edit();
        editPrefDetails.putBoolean(String.valueOf(prayer), enabled);
        editPrefDetails.commit();
        AdsHelper.rescheduleAlarms(activity, true);

    }

    public final boolean isAlarmEnabled(int prayer) {
        SharedPreferences prefDetails = instance.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // A prayer with no stored flag counts as enabled.
        return prefDetails.getBoolean(String.valueOf(prayer), true);
    }

    // Builds the items in a fixed order: fajr, sunrise, duhr, asr, maghrib, isha, which are ids
    // 1025, 1020 and 1021 to 1024. The days text goes into region. The returned list is separate
    // from alarmItems, which is emptied here and assigned by the caller.
    public final ArrayList<AlarmItem> buildAlarmItems() {
        alarmItems = new ArrayList<>();
        ArrayList<AlarmItem> data = new ArrayList<AlarmItem>();

        AlarmItem item1 = new AlarmItem();
        item1.name = getResources().getString(R.string.fajr);
        item1.region = getDaysText(1025);
        item1.enabled = isAlarmEnabled(1025);
        data.add(item1);

        AlarmItem item2 = new AlarmItem();
        item2.name = getResources().getString(R.string.shorouk);
        item2.region = getDaysText(1020);
        item2.enabled = isAlarmEnabled(1020);
        data.add(item2);

        AlarmItem item3 = new AlarmItem();
        item3.name = getResources().getString(R.string.duhr);
        item3.region = getDaysText(1021);
        item3.enabled = isAlarmEnabled(1021);
        data.add(item3);

        AlarmItem item4 = new AlarmItem();
        item4.name = getResources().getString(R.string.asr);
        item4.region = getDaysText(1022);
        item4.enabled = isAlarmEnabled(1022);
        data.add(item4);

        AlarmItem item5 = new AlarmItem();
        item5.name = getResources().getString(R.string.maghrib);
        item5.region = getDaysText(1023);
        item5.enabled = isAlarmEnabled(1023);
        data.add(item5);

        AlarmItem item6 = new AlarmItem();
        item6.name = getResources().getString(R.string.ishaa);
        item6.region = getDaysText(1024);
        item6.enabled = isAlarmEnabled(1024);
        data.add(item6);

        return data;
    }

    public final String getDaysText(int prayer) {

        String region = "";

        // Each of the seven days is read from key prayer + "u" + i with a default of true, so an
        // untouched prayer lists every day. Example: if only days 0 and 2 are on for 1021, the
        // result is gunler[0] + "-" + gunler[2]. A dash is added only after the first name.
        for (int i = 0; i < 7; i++) {

            SharedPreferences prefDetails = getSharedPreferences("Settings", Context.MODE_PRIVATE);
            boolean perform = prefDetails.getBoolean(prayer + "u" + i, true);
            if (perform) {
                if (region.trim().length() > 0)
                    region = region + "-" + getResources().getStringArray(R.array.gunler)[i];
                else
                    region = region + getResources().getStringArray(R.array.gunler)[i];
            }

        }
        return region;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycle.resumeAd();
        if (needsReload) {
            alarmItems = buildAlarmItems();
            needsReload = false;
            // A new adapter is built around the fresh list rather than updating the old one.
            adapter = new ReminderListAdapter(HatirlatmaAyarlari.this, this, alarmItems);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public final void onDestroy() {
        AdLifecycle.pauseAd();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bildirim_layout);
        setToolbarTitle(getResources().getString(R.string.hatirlatma_ayarlari));
        needsReload = false;
        instance = this;
        adsLayout = findViewById(R.id.ads);
        View root_view = findViewById(R.id.ads_tmp);
        // Both ad views are hidden for premium users or without a network. Otherwise
        // ScreenRefreshTask(3, this) is posted to adsLayout's queue.
        if (!MainActivity.premiumUser) {
            if (!AdsHelper.isNetworkAvailable(HatirlatmaAyarlari.this)) {
                adsLayout.setVisibility(View.GONE);
                root_view.setVisibility(View.GONE);
            } else {
                adsLayout.post(new ScreenRefreshTask(3, this));
            }
        } else {
            adsLayout.setVisibility(View.GONE);
            root_view.setVisibility(View.GONE);
        }

        headerProgress = findViewById(R.id.header_prog);
        waitText = findViewById(R.id.txt_bekle);
        progressBar = findViewById(R.id.progress);
        // listView is static and is set here before PrayerTask starts.
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new ReminderRowClickListener(this, 2));

        new PrayerTask(3, HatirlatmaAyarlari.this).execute();

    }

}
