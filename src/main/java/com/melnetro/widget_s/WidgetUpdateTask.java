/*
 * Builds the small widget's view and pushes it each time the update service or its clock receiver
 * runs this task. The background step compares today's date with Widget_S.lastUpdate and reloads
 * the day's prayer times when the day has changed. The post-execute step applies the saved
 * language and asks Widget_S to recompute the next prayer and the countdown. It then fills the
 * RemoteViews from Widget_S's static fields, passes the same text to AdsHelper and broadcasts
 * com.melnetro.intent.WIDGET. All state is held in Widget_S statics shared with the receiver and
 * the provider.
 */
package com.melnetro.widget_s;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.MainActivity;
import com.melnetro.qiblacompass.R;

import task.BackgroundTask;

import app.util.AdsHelper;

import java.util.Calendar;
import java.util.Locale;

public final class WidgetUpdateTask extends BackgroundTask {
    /**
     * The running service serves as the Context for resources, preferences, broadcasts and the
     * widget manager.
     */
    public final Widget_S.UpdateTimeService_S service;

    public WidgetUpdateTask(Widget_S.UpdateTimeService_S service) {
        this.service = service;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void doInBackground(Object date) {
        Widget_S.UpdateTimeService_S ctx = this.service;
        // Any failure in this block is swallowed, which leaves the previously loaded times in
        // place.
        try {
            ctx.clock.setTimeInMillis(System.currentTimeMillis());
            boolean needLoad;
            try {
                // Throws while lastUpdate is still null, and the date check below is then skipped.
                Widget_S.lastUpdate.get(Calendar.YEAR);
                needLoad = false;
            } catch (Exception e) {
                needLoad = true;
            }
            if (!needLoad) {
                // reload the day's times once the date has changed since the last update
                Calendar now = Calendar.getInstance();
                // Both dates become yyyyMMdd numbers. The padding keeps them distinct: without it,
                // month 1 day 12 and month 11 day 2 would both read "112", but padded they give
                // "0112" and "1102".
                String nowDate = String.valueOf(now.get(Calendar.YEAR)) + Widget_S.padTwoDigits(String.valueOf(now.get(Calendar.MONTH) + 1)) + Widget_S.padTwoDigits(String.valueOf(now.get(Calendar.DATE)));
                long lastDate = Long.parseLong(String.valueOf(Widget_S.lastUpdate.get(Calendar.YEAR)) + Widget_S.padTwoDigits(String.valueOf(Widget_S.lastUpdate.get(Calendar.MONTH) + 1)) + Widget_S.padTwoDigits(String.valueOf(Widget_S.lastUpdate.get(Calendar.DATE))));
                if (lastDate != Long.parseLong(nowDate)) {
                    // lastUpdate is reset before loading, so later runs on the same day skip the
                    // reload.
                    Widget_S.lastUpdate = Calendar.getInstance();
                    Widget_S.loadPrayerTimes(ctx, false);
                }
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onPostExecute(Object date) {
        Widget_S.UpdateTimeService_S ctx = this.service;
        try {
            // This is cleared on every run. updateNextPrayer sets it again only when the time is
            // at or before the first prayer, and the fajr branch below depends on that.
            Widget_S.afterLastPrayer = false;
            try {
                // Applies the user's language to the service's resources so the getString calls
                // below return that language; if this fails, the current locale stays.
                String code = AdsHelper.languageCode(Ayarlar.AppSettings.getLanguage(ctx));
                Locale locale = new Locale(code);
                DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
                Configuration config = ctx.getResources().getConfiguration();
                config.locale = locale;
                ctx.getResources().updateConfiguration(config, metrics);
            } catch (Exception e) {
            }
            // Recomputes currentPrayerCode, nextPrayerName, nextPrayerTime and the remaining hours
            // and minutes from the clock.
            Widget_S.updateNextPrayer();
            RemoteViews widgetView = new RemoteViews(ctx.getPackageName(), R.layout.widget_layout_s);
            // "-1" is the value updateNextPrayer stores when no prayer rows are loaded. 0 and 8
            // are View.VISIBLE and View.GONE, so only the no-data message is shown.
            if (Widget_S.nextPrayerName.equals("-1")) {
                widgetView.setViewVisibility(R.id.txt_info, 0);
                widgetView.setTextViewText(R.id.txt_info, ctx.getResources().getString(R.string.location_no_data1));
                widgetView.setViewVisibility(R.id.txt_kalan_sure, 8);
                widgetView.setViewVisibility(R.id.txt_vakit, 8);
                widgetView.setViewVisibility(R.id.txt_zaman, 8);
            } else {
                widgetView.setViewVisibility(R.id.txt_info, 8);
                widgetView.setViewVisibility(R.id.txt_kalan_sure, 0);
                widgetView.setViewVisibility(R.id.txt_vakit, 0);
                widgetView.setViewVisibility(R.id.txt_zaman, 0);
                widgetView.setTextViewText(R.id.txt_vakit, Widget_S.nextPrayerName);
                widgetView.setTextViewText(R.id.txt_zaman, Widget_S.nextPrayerTime);
            }
            String prayerName = ctx.getResources().getString(R.string.not_set);
            // The code names the prayer whose time ends the current interval. For example, 1021
            // covers the time after sunrise up to dhuhr and maps to the dhuhr string. 1025 is used
            // both before fajr and after isha.
            switch (Widget_S.currentPrayerCode) {
                case 1020:
                    prayerName = ctx.getResources().getString(R.string.shorouk);
                    break;
                case 1021:
                    prayerName = ctx.getResources().getString(R.string.duhr);
                    break;
                case 1022:
                    prayerName = ctx.getResources().getString(R.string.asr);
                    break;
                case 1023:
                    prayerName = ctx.getResources().getString(R.string.maghrib);
                    break;
                case 1024:
                    prayerName = ctx.getResources().getString(R.string.ishaa);
                    break;
                case 1025:
                    prayerName = ctx.getResources().getString(R.string.fajr);
                    break;
                default:
                    prayerName = ctx.getResources().getString(R.string.not_set);
                    break;
            }
            // A zero countdown means the current minute is the prayer time itself. With dhuhr at
            // 750, at 12:30 nowMinutes is 749 and (750 - 1) - 749 = 0, so the last branch shows
            // "it's the hour of" with prayerName.
            if (Widget_S.remainingHours != 0 || Widget_S.remainingMinutes != 0) {
                // In an ordinary interval the countdown is shown as hours:minutes, e.g. 90 minutes
                // left gives "1:30".
                if (Widget_S.currentPrayerCode != 1025) {
                    widgetView.setTextViewText(R.id.txt_kalan_sure,
                            ctx.getResources().getString(R.string.widget_sure) + ":" + Widget_S.hourFormat.format(Widget_S.remainingHours) + ":" + Widget_S.minuteFormat.format(Widget_S.remainingMinutes));
                    AdsHelper.setWidgetTitle(ctx, ctx.getResources().getString(R.string.menu_prayer));
                    AdsHelper.setWidgetTime(ctx,
                            ctx.getResources().getString(R.string.missing_to) + " " + Widget_S.nextPrayerName + " " + ctx.getResources().getString(R.string.widget_sure) + ":" + Widget_S.hourFormat.format(Widget_S.remainingHours) + ":" + Widget_S.minuteFormat.format(Widget_S.remainingMinutes));
                    Intent widgetIntent = new Intent();
                    widgetIntent.setAction("com.melnetro.intent.WIDGET");
                    ctx.sendBroadcast(widgetIntent);
                } else if (!Widget_S.afterLastPrayer) {
                    Widget_S.loadPrayerTimes(ctx, true);
                    widgetView.setTextViewText(R.id.txt_kalan_sure,
                            ctx.getResources().getString(R.string.widget_sure) + ":" + Widget_S.hourFormat.format(Widget_S.remainingHours) + ":" + Widget_S.minuteFormat.format(Widget_S.remainingMinutes));
                    AdsHelper.setWidgetTitle(ctx, ctx.getResources().getString(R.string.menu_prayer));
                    AdsHelper.setWidgetTime(ctx,
                            ctx.getResources().getString(R.string.missing_to) + " " + Widget_S.nextPrayerName + " " + ctx.getResources().getString(R.string.widget_sure) + ":" + Widget_S.hourFormat.format(Widget_S.remainingHours) + ":" + Widget_S.minuteFormat.format(Widget_S.remainingMinutes));
                    Intent widgetIntent = new Intent();
                    widgetIntent.setAction("com.melnetro.intent.WIDGET");
                    ctx.sendBroadcast(widgetIntent);
                } else {
                    widgetView.setTextViewText(R.id.txt_kalan_sure,
                            ctx.getResources().getString(R.string.widget_sure) + ":" + Widget_S.hourFormat.format(Widget_S.remainingHours) + ":" + Widget_S.minuteFormat.format(Widget_S.remainingMinutes));
                    AdsHelper.setWidgetTitle(ctx, ctx.getResources().getString(R.string.menu_prayer));
                    AdsHelper.setWidgetTime(ctx,
                            ctx.getResources().getString(R.string.missing_to) + " " + Widget_S.nextPrayerName + " " + ctx.getResources().getString(R.string.widget_sure) + ":" + Widget_S.hourFormat.format(Widget_S.remainingHours) + ":" + Widget_S.minuteFormat.format(Widget_S.remainingMinutes));
                    Intent widgetIntent = new Intent();
                    widgetIntent.setAction("com.melnetro.intent.WIDGET");
                    ctx.sendBroadcast(widgetIntent);
                }
            } else {
                widgetView.setTextViewText(R.id.txt_kalan_sure, prayerName);
                AdsHelper.setWidgetTitle(ctx, ctx.getResources().getString(R.string.menu_prayer));
                AdsHelper.setWidgetTime(ctx,
                        ctx.getResources().getString(R.string.its_the_hour_of) + " " + prayerName);
                Intent widgetIntent = new Intent();
                widgetIntent.setAction("com.melnetro.intent.WIDGET");
                ctx.sendBroadcast(widgetIntent);
            }
            // Tapping the widget opens MainActivity in a fresh task. FLAG_IMMUTABLE is required
            // from API 31 on, and request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
            // across runs.
            PendingIntent widgetClickAction = null;
            try {
                Intent launchIntent = new Intent(ctx, MainActivity.class);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (Build.VERSION.SDK_INT >= 31) {
                    widgetClickAction = PendingIntent.getActivity(ctx, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    widgetClickAction = PendingIntent.getActivity(ctx, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } catch (Exception e3) {
            }
            widgetView.setOnClickPendingIntent(R.id.main_root, widgetClickAction);
            // Updating by provider component applies the same view to every placed instance of
            // this widget.
            ComponentName widgetProvider = new ComponentName(ctx, Widget_S.class);
            AppWidgetManager.getInstance(ctx).updateAppWidget(widgetProvider, widgetView);
        } catch (Exception e5) {
        }
    }

    @Override
    public final void onCancelled() {
    }
}
