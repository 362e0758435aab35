/*
 * Refreshes the home-screen widget for Widget_B's update service in two steps that share
 * Widget_B's static fields. The background step stamps service.calendar with the current time and,
 * when the stored lastUpdate falls on a different day, reloads today's entries through
 * Widget_B.loadTodayTimes. The post-execute step applies the chosen language to the service's
 * resources and advances the next-event state. It then builds a RemoteViews with six times (the
 * current one highlighted), the clock, two date texts and a countdown, mirrors the countdown
 * through AdsHelper plus a broadcast, and pushes the views to the Widget_B provider. The
 * post-execute step formats service.calendar, so it relies on the background step having run
 * first.
 */
package com.melnetro.widget_b;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import app.util.GregorianDate;
import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.MainActivity;
import com.melnetro.qiblacompass.R;

import app.util.AdsHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.data.PrayerEntry;

import util.DateInfoProvider;
import task.BackgroundTask;

/**
 * Background task whose two halves read and write Widget_B's static fields; the only per-instance
 * state is the service it renders for.
 */
public final class WidgetRefreshCallback extends BackgroundTask {

    /**
     * Supplies the Context for resources, intents and broadcasts, plus the calendar the background
     * step stamps and the post-execute step formats.
     */
    public final Widget_B.UpdateTimeService_B service;

    public WidgetRefreshCallback(Widget_B.UpdateTimeService_B service) {
        this.service = service;
    }

    /**
     * Decides whether today's entries must be reloaded; every exception is swallowed, so a failure
     * leaves the existing entries and dates in place.
     */
    @Override
    public final void doInBackground(Object obj) {
        String cannotOpenBackup = (String) obj;
        IntentFilter timeFilter = Widget_B.UpdateTimeService_B.TIME_FILTER;
        boolean ntpTimeMillis;
        Widget_B.UpdateTimeService_B service = this.service;
        try {
            // Stamped before anything else so the clock text later shown by onPostExecute reflects
            // this run, even when the date check below is skipped.
            service.calendar.setTimeInMillis(System.currentTimeMillis());
            // Probe read: if lastUpdate is null or reading it throws, the flag becomes true and
            // the whole day comparison is skipped, so nothing is reloaded on this run.
            try {
                Widget_B.lastMinute = Widget_B.lastUpdate.get(Calendar.YEAR);
                ntpTimeMillis = false;
            } catch (Exception e) {
                ntpTimeMillis = true;
            }
            if (!ntpTimeMillis) {
                Calendar calendar = Calendar.getInstance();
                int year2 = calendar.get(Calendar.YEAR);
                int month2 = calendar.get(Calendar.MONTH) + 1;
                int day2 = calendar.get(Calendar.DATE);
                // Today's key: the year followed by month and day, each passed through
                // Widget_B.padTwoDigits, so it can be compared as one number with the stored key
                // built the same way below.
                String changedTime = String.valueOf(year2) + Widget_B.padTwoDigits(String.valueOf(month2)) + Widget_B.padTwoDigits(String.valueOf(day2));
                // The stored year, month (Calendar months are 0-based, hence the +1) and day are
                // copied into these statics, which onPostExecute later hands to DateInfoProvider.
                Widget_B.lastMinute = Widget_B.lastUpdate.get(Calendar.YEAR);
                Widget_B.lastHour = Widget_B.lastUpdate.get(Calendar.MONTH) + 1;
                Widget_B.lastDay = Widget_B.lastUpdate.get(Calendar.DATE);
                // Reload today's times once the stored date differs from the current date
                if (Long.parseLong(String.valueOf(Widget_B.lastMinute) + Widget_B.padTwoDigits(String.valueOf(Widget_B.lastHour)) + Widget_B.padTwoDigits(String.valueOf(Widget_B.lastDay))) != Long.parseLong(changedTime)) {
                    // Resetting lastUpdate before loading means the next run compares against
                    // today and does not reload again until the day changes.
                    Widget_B.lastUpdate = Calendar.getInstance();
                    Widget_B.loadTodayTimes(service);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCancelled() {
    }

    /**
     * Runs after the background step; any exception before the views are complete returns early,
     * so the widget keeps its previous content rather than showing a half-built layout.
     */
    @Override
    public final void onPostExecute(Object obj) {
        String cannotOpenBackup = (String) obj;
        IntentFilter timeFilter = Widget_B.UpdateTimeService_B.TIME_FILTER;
        RemoteViews updateViews;
        PendingIntent pendingIntent;
        Widget_B.UpdateTimeService_B service = this.service;
        try {
            // Cleared before updateNextEvent; the fajr branch of the countdown reads this flag
            // later to decide whether tomorrow's times are loaded.
            Widget_B.updating = false;
            try {
                // Changes the locale on the service's shared Resources so that every getString
                // call below returns text in the language chosen in settings; if this fails, the
                // current locale stays.
                String lang = AdsHelper.languageCode(Ayarlar.LanguageSettings.getLanguage(service));
                Locale locale = new Locale(lang);
                DisplayMetrics dm = service.getResources().getDisplayMetrics();
                Configuration conf = service.getResources().getConfiguration();
                conf.locale = locale;
                service.getResources().updateConfiguration(conf, dm);
            } catch (Exception e) {
            }
            // Recomputes currentPrayerName, currentPrayerId, hoursLeft and minutesLeft, which the
            // highlighting and countdown below depend on.
            Widget_B.updateNextEvent();
            updateViews = new RemoteViews(service.getPackageName(), R.layout.widget_layout_b);
            // Indices 0 to 5 are read unconditionally, so a non-empty list with fewer than six
            // entries throws here; the outer catch then returns and the widget is not updated.
            if (Widget_B.todayEntries.size() > 0) {
                PrayerEntry todayFajr = (PrayerEntry) Widget_B.todayEntries.get(0);
                String todayFajr2 = todayFajr.time;
                PrayerEntry todaySunrise = (PrayerEntry) Widget_B.todayEntries.get(1);
                String todaySunrise2 = todaySunrise.time;
                PrayerEntry todayDhuhr = (PrayerEntry) Widget_B.todayEntries.get(2);
                String todayDhuhr2 = todayDhuhr.time;
                PrayerEntry todayAsr = (PrayerEntry) Widget_B.todayEntries.get(3);
                String todayAsr2 = todayAsr.time;
                PrayerEntry todayMaghrib = (PrayerEntry) Widget_B.todayEntries.get(4);
                String todayMaghrib2 = todayMaghrib.time;
                PrayerEntry todayIshaa = (PrayerEntry) Widget_B.todayEntries.get(5);
                String todayIshaa2 = todayIshaa.time;
                updateViews.setTextViewText(R.id.txt_imsak_time, todayFajr2);
                updateViews.setTextViewText(R.id.txt_gunes_time, todaySunrise2);
                updateViews.setTextViewText(R.id.txt_ogle_time, todayDhuhr2);
                updateViews.setTextViewText(R.id.txt_ikindi_time, todayAsr2);
                updateViews.setTextViewText(R.id.txt_aksam_time, todayMaghrib2);
                updateViews.setTextViewText(R.id.txt_yatsi_time, todayIshaa2);
                updateViews.setViewVisibility(R.id.txt_info, View.GONE);
                updateViews.setViewVisibility(R.id.txt_imsak_time, View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_gunes_time, View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_ogle_time, View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_ikindi_time, View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_aksam_time, View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_yatsi_time, View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_kalan_sure, View.VISIBLE);
                // Every title and time is first set to white, and only afterwards is the matching
                // pair recoloured; a later action on the same view wins, so swapping this order
                // would lose the highlight.
                updateViews.setInt(R.id.txt_imsak_title, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setTextViewText(R.id.txt_imsak_title, service.getResources().getString(R.string.fajr));
                updateViews.setInt(R.id.txt_imsak_time, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setInt(R.id.txt_gunes_title, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setTextViewText(R.id.txt_gunes_title, service.getResources().getString(R.string.shorouk));
                updateViews.setInt(R.id.txt_gunes_time, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setInt(R.id.txt_ogle_title, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setTextViewText(R.id.txt_ogle_title, service.getResources().getString(R.string.duhr));
                updateViews.setInt(R.id.txt_ogle_time, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setInt(R.id.txt_ikindi_title, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setTextViewText(R.id.txt_ikindi_title, service.getResources().getString(R.string.asr));
                updateViews.setInt(R.id.txt_ikindi_time, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setInt(R.id.txt_aksam_title, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setTextViewText(R.id.txt_aksam_title, service.getResources().getString(R.string.maghrib));
                updateViews.setInt(R.id.txt_aksam_time, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setInt(R.id.txt_yatsi_title, "setTextColor", service.getResources().getColor(R.color.white));
                updateViews.setTextViewText(R.id.txt_yatsi_title, service.getResources().getString(R.string.ishaa));
                updateViews.setInt(R.id.txt_yatsi_time, "setTextColor", service.getResources().getColor(R.color.white));
                // Only pairs whose name equals currentPrayerName get the turuncu colour; if it
                // matches none of the six names, everything stays white.
                if (Widget_B.currentPrayerName.equals(Widget_B.fajrName)) {
                    updateViews.setInt(R.id.txt_imsak_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                    updateViews.setInt(R.id.txt_imsak_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                }
                if (Widget_B.currentPrayerName.equals(Widget_B.shoroukName)) {
                    updateViews.setInt(R.id.txt_gunes_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                    updateViews.setInt(R.id.txt_gunes_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                }
                if (Widget_B.currentPrayerName.equals(Widget_B.dhuhrName)) {
                    updateViews.setInt(R.id.txt_ogle_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                    updateViews.setInt(R.id.txt_ogle_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                }
                if (Widget_B.currentPrayerName.equals(Widget_B.asrName)) {
                    updateViews.setInt(R.id.txt_ikindi_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                    updateViews.setInt(R.id.txt_ikindi_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                }
                if (Widget_B.currentPrayerName.equals(Widget_B.maghribName)) {
                    updateViews.setInt(R.id.txt_aksam_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                    updateViews.setInt(R.id.txt_aksam_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                }
                if (Widget_B.currentPrayerName.equals(Widget_B.ishaaName)) {
                    updateViews.setInt(R.id.txt_yatsi_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                    updateViews.setInt(R.id.txt_yatsi_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                }
            } else {
                // With no entries, the info text replaces the six times and the countdown, so the
                // widget shows the no-data message instead of empty fields.
                updateViews.setViewVisibility(R.id.txt_info, View.VISIBLE);
                updateViews.setTextViewText(R.id.txt_info, service.getResources().getString(R.string.location_no_data1));
                updateViews.setViewVisibility(R.id.txt_imsak_time, View.GONE);
                updateViews.setViewVisibility(R.id.txt_gunes_time, View.GONE);
                updateViews.setViewVisibility(R.id.txt_ogle_time, View.GONE);
                updateViews.setViewVisibility(R.id.txt_ikindi_time, View.GONE);
                updateViews.setViewVisibility(R.id.txt_aksam_time, View.GONE);
                updateViews.setViewVisibility(R.id.txt_yatsi_time, View.GONE);
                updateViews.setViewVisibility(R.id.txt_kalan_sure, View.GONE);
            }
            // The 24-hour pattern uses the default locale, while the strings above use the
            // language from settings.
            DateFormat dateFormat = new SimpleDateFormat("HH:mm");
            updateViews.setTextViewText(R.id.city_name, Widget_B.cityName);
            updateViews.setTextViewText(R.id.time_now, dateFormat.format(service.calendar.getTime()));
            String textViewText1 = "";
            String textViewText = "";
            try {
                // The hijri text is built from the year, month and day copied in doInBackground;
                // on any exception it stays empty rather than blocking the update.
                DateInfoProvider dateInfoProvider = new DateInfoProvider(Widget_B.lastMinute, Widget_B.lastHour, Widget_B.lastDay);
                textViewText1 = dateInfoProvider.getFirstLine(service) + "\n" + dateInfoProvider.getSecondLine(service);
            } catch (Exception e2) {
            }
            try {
                // formatForWidget can throw IOException; the Gregorian text then falls back to
                // empty.
                textViewText = new GregorianDate(Calendar.getInstance(), service).formatForWidget();
            } catch (IOException e3) {
                textViewText = "";
            }
            updateViews.setTextViewText(R.id.miladi_date, textViewText);
            updateViews.setTextViewText(R.id.hicri_date, textViewText1);
            // The name starts as not_set; each id from 1020 to 1025 swaps in one of the six entry
            // strings, and any other id keeps not_set, because the default branch does not assign
            // its result.
            String prayerName = service.getResources().getString(R.string.not_set);
            switch (Widget_B.currentPrayerId) {
                case 1020:
                    prayerName = service.getResources().getString(R.string.shorouk);
                    break;
                case 1021:
                    prayerName = service.getResources().getString(R.string.duhr);
                    break;
                case 1022:
                    prayerName = service.getResources().getString(R.string.asr);
                    break;
                case 1023:
                    prayerName = service.getResources().getString(R.string.maghrib);
                    break;
                case 1024:
                    prayerName = service.getResources().getString(R.string.ishaa);
                    break;
                case 1025:
                    prayerName = service.getResources().getString(R.string.fajr);
                    break;
                default:
                    service.getResources().getString(R.string.not_set);
                    break;
            }
            // Zero hours and zero minutes left means the entry time has arrived, so the countdown
            // is replaced by the its_the_hour_of message followed by the name.
            if (Widget_B.hoursLeft == 0 && Widget_B.minutesLeft == 0) {
                updateViews.setTextViewText(R.id.txt_kalan_sure, service.getResources().getString(R.string.its_the_hour_of) + " " + prayerName);
                AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.its_the_hour_of) + " " + prayerName);
                // Each countdown branch ends with this broadcast, sent after AdsHelper has been
                // given the title and text, so receivers of the action can pick up the new values.
                Intent intent = new Intent();
                intent.setAction("com.melnetro.intent.WIDGET");
                service.sendBroadcast(intent);
            } else if (Widget_B.currentPrayerId == 1025) {
                if (!Widget_B.updating) {
                    Widget_B.loadTomorrowTimes(service);
                    String missingTo = service.getResources().getString(R.string.missing_to);
                    String durationLabel = service.getResources().getString(R.string.widget_B_sure);
                    NumberFormat hourFormat = Widget_B.zeroFormat;
                    String hours = hourFormat.format(Widget_B.hoursLeft);
                    NumberFormat minuteFormat = Widget_B.twoDigitFormat;
                    // Text layout: missing_to, the name, the widget_B_sure label, then hours
                    // formatted with zeroFormat and minutes with twoDigitFormat, joined by colons;
                    // for example, 2 hours and 5 minutes left gives the label, a colon,
                    // zeroFormat's output for 2, a colon, and twoDigitFormat's output for 5.
                    updateViews.setTextViewText(R.id.txt_kalan_sure, missingTo + " " + prayerName + " " + durationLabel + ":" + hours + ":" + minuteFormat.format(Widget_B.minutesLeft));
                    AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                    AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.missing_to) + " " + prayerName + " " + service.getResources().getString(R.string.widget_B_sure) + ":" + hourFormat.format(Widget_B.hoursLeft) + ":" + minuteFormat.format(Widget_B.minutesLeft));
                    Intent intent2 = new Intent();
                    intent2.setAction("com.melnetro.intent.WIDGET");
                    service.sendBroadcast(intent2);
                } else {
                    // Same countdown text and notifications as the branch above, without loading
                    // tomorrow's times.
                    String missingTo = service.getResources().getString(R.string.missing_to);
                    String durationLabel = service.getResources().getString(R.string.widget_B_sure);
                    NumberFormat hourFormat = Widget_B.zeroFormat;
                    String hours = hourFormat.format(Widget_B.hoursLeft);
                    NumberFormat minuteFormat = Widget_B.twoDigitFormat;
                    updateViews.setTextViewText(R.id.txt_kalan_sure, missingTo + " " + prayerName + " " + durationLabel + ":" + hours + ":" + minuteFormat.format(Widget_B.minutesLeft));
                    AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                    AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.missing_to) + " " + prayerName + " " + service.getResources().getString(R.string.widget_B_sure) + ":" + hourFormat.format(Widget_B.hoursLeft) + ":" + minuteFormat.format(Widget_B.minutesLeft));
                    Intent intent3 = new Intent();
                    intent3.setAction("com.melnetro.intent.WIDGET");
                    service.sendBroadcast(intent3);
                }
            } else {
                // Countdown for every other id, built the same way as in the fajr branches.
                String missingTo = service.getResources().getString(R.string.missing_to);
                String durationLabel = service.getResources().getString(R.string.widget_B_sure);
                NumberFormat hourFormat = Widget_B.zeroFormat;
                String hours = hourFormat.format(Widget_B.hoursLeft);
                NumberFormat minuteFormat = Widget_B.twoDigitFormat;
                updateViews.setTextViewText(R.id.txt_kalan_sure, missingTo + " " + prayerName + " " + durationLabel + ":" + hours + ":" + minuteFormat.format(Widget_B.minutesLeft));
                AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.missing_to) + " " + prayerName + " " + service.getResources().getString(R.string.widget_B_sure) + ":" + hourFormat.format(Widget_B.hoursLeft) + ":" + minuteFormat.format(Widget_B.minutesLeft));
                Intent intent4 = new Intent();
                intent4.setAction("com.melnetro.intent.WIDGET");
                service.sendBroadcast(intent4);
            }
        } catch (Exception e4) {
            // Returning here skips the click intent and updateAppWidget, so a failure anywhere
            // above never pushes partly filled views.
            return;
        }
        try {
            try {
                // Tapping the widget opens MainActivity; NEW_TASK is needed because the start
                // comes from outside an activity, and CLEAR_TASK replaces whatever that task
                // already held.
                Intent intent5 = new Intent(service, MainActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // From Android 12 on, a PendingIntent must state its mutability or creation
                // throws, so FLAG_IMMUTABLE is added only there; request code 0 with
                // FLAG_UPDATE_CURRENT reuses one intent across refreshes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(service, 0, intent5, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(service, 0, intent5, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } catch (Exception e5) {
                // If the intent cannot be created, the click handler is set with null and the
                // widget is still updated.
                pendingIntent = null;
            }
            updateViews.setOnClickPendingIntent(R.id.main_root, pendingIntent);
            // Updating by provider component applies the same views to every placed instance of
            // Widget_B at once.
            ComponentName thisWidget = new ComponentName(service, Widget_B.class);
            AppWidgetManager.getInstance(service).updateAppWidget(thisWidget, updateViews);
        } catch (Exception e6) {
        }
    }

    /**
     * Nothing is prepared ahead of the background step; the date check and all rendering happen in
     * the two methods above.
     */
    @Override
    public final void onPreExecute() {
    }
}
