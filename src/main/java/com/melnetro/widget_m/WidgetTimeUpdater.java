/*
 * Keeps a prayer-time home-screen widget current using static state shared with Widget_M, which
 * both methods read and write. doInBackground stamps the service's tick time and, when the
 * calendar day differs from Widget_M.lastUpdateTime, resets that stamp and reloads the day's
 * prayer times. onPostExecute sets the widget's language, fills the six time slots and highlights
 * the current prayer. It then writes the remaining-time line, stores the title and time through
 * AdsHelper and sends a broadcast. Last, it attaches a tap action that opens MainActivity and
 * pushes the views to every instance of the Widget_M provider.
 */
package com.melnetro.widget_m;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.MainActivity;
import com.melnetro.qiblacompass.R;

import app.util.AdsHelper;

import java.util.Calendar;
import java.util.Locale;


/**
 * Task run for Widget_M.UpdateTimeService_M; the service serves as the Context for resources,
 * broadcasts, intents and the widget manager.
 */
public final class WidgetTimeUpdater extends task.BackgroundTask {
    /**
     * Service whose resources, package name and lastTickTime every step uses; it is set once in
     * the constructor.
     */
    public final Widget_M.UpdateTimeService_M service;

    public WidgetTimeUpdater(Widget_M.UpdateTimeService_M service) {
        this.service = service;
    }

    @Override
    public final void onPostExecute(Object inputData) {
        RemoteViews remoteViews;
        String imsakTime = "";
        String gunesTime = "";
        String ogleTime = "";
        String ikindiTime = "";
        String aksamTime = "";
        String yatsiTime = "";

        try {
            CharSequence fixed = "";

            // Cleared on every run before updateCurrentPrayer runs, so a value left from an
            // earlier run does not reach the isFallbackWindow check further down unless something
            // sets it again.
            Widget_M.isFallbackWindow = false;
            // Secili dili widget kaynaklarina uygula..
            try {
                // Changing the configuration's locale on the service's own Resources makes every
                // later getString call in this method return text in the chosen language. If any
                // step here throws, the failure is ignored and the device locale stays in effect.
                int lang = Ayarlar.LanguageSettings.getLanguage(service);
                fixed = AdsHelper.languageCode(lang);
                Locale locale2 = new Locale(fixed.toString());
                DisplayMetrics dm = service.getResources().getDisplayMetrics();
                android.content.res.Configuration conf = service.getResources().getConfiguration();
                conf.locale = locale2;
                service.getResources().updateConfiguration(conf, dm);
            } catch (Exception unused) {
            }

            // Runs before currentPrayerName, currentPrayerIndex and the remaining-time fields are
            // read below.
            Widget_M.updateCurrentPrayer();

            remoteViews = new RemoteViews(service.getPackageName(), R.layout.widget_layout_m);

            // Sehir ismini yükle..
            remoteViews.setTextViewText(R.id.city_name, Widget_M.cityName);
            // A non-empty list is read at indices 0 through 5, so it needs at least six items.
            // With one to five items, get throws, the outer catch returns and the widget keeps its
            // previous display.
            if (Widget_M.prayerItems.size() > 0) {
                imsakTime = Widget_M.prayerItems.get(0).time;

                gunesTime = Widget_M.prayerItems.get(1).time;

                ogleTime = Widget_M.prayerItems.get(2).time;

                ikindiTime = Widget_M.prayerItems.get(3).time;

                aksamTime = Widget_M.prayerItems.get(4).time;

                yatsiTime = Widget_M.prayerItems.get(5).time;

                remoteViews.setTextViewText(R.id.txt_imsak_time, imsakTime);
                remoteViews.setTextViewText(R.id.txt_gunes_time, gunesTime);
                remoteViews.setTextViewText(R.id.txt_ogle_time, ogleTime);
                remoteViews.setTextViewText(R.id.txt_ikindi_time, ikindiTime);
                remoteViews.setTextViewText(R.id.txt_aksam_time, aksamTime);
                remoteViews.setTextViewText(R.id.txt_yatsi_time, yatsiTime);
                remoteViews.setViewVisibility(R.id.txt_info, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_imsak_time, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.txt_gunes_time, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.txt_ogle_time, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.txt_ikindi_time, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.txt_aksam_time, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.txt_yatsi_time, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.txt_kalan_sure, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.txt_kalan_zaman_sum, View.VISIBLE);
            } else {
                // With no times loaded, only the info text is shown. The six time fields and both
                // remaining-time fields are hidden, so the widget does not show stale values.
                remoteViews.setViewVisibility(R.id.txt_info, View.VISIBLE);
                remoteViews.setTextViewText(R.id.txt_info, service.getResources().getString(R.string.location_no_data1));
                remoteViews.setViewVisibility(R.id.txt_imsak_time, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_gunes_time, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_ogle_time, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_ikindi_time, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_aksam_time, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_yatsi_time, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_kalan_sure, View.GONE);
                remoteViews.setViewVisibility(R.id.txt_kalan_zaman_sum, View.GONE);
            }
            // varsayilan beyaz yaziyoruz..
            remoteViews.setInt(R.id.txt_imsak_time, "setTextColor", service.getResources().getColor(R.color.white));
            // Every slot is first reset to white, and only then is the current one turned orange.
            // This order matters: without the reset, the highlight from an earlier run would stay
            // on a slot that is no longer current.
            remoteViews.setInt(R.id.txt_imsak_title, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setTextViewText(R.id.txt_imsak_title, service.getResources().getString(R.string.fajr));

            remoteViews.setInt(R.id.txt_gunes_time, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setInt(R.id.txt_gunes_title, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setTextViewText(R.id.txt_gunes_title, service.getResources().getString(R.string.shorouk));

            remoteViews.setInt(R.id.txt_ogle_time, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setInt(R.id.txt_ogle_title, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setTextViewText(R.id.txt_ogle_title, service.getResources().getString(R.string.duhr));

            remoteViews.setInt(R.id.txt_ikindi_time, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setInt(R.id.txt_ikindi_title, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setTextViewText(R.id.txt_ikindi_title, service.getResources().getString(R.string.asr));

            remoteViews.setInt(R.id.txt_aksam_time, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setInt(R.id.txt_aksam_title, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setTextViewText(R.id.txt_aksam_title, service.getResources().getString(R.string.maghrib));

            remoteViews.setInt(R.id.txt_yatsi_time, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setInt(R.id.txt_yatsi_title, "setTextColor", service.getResources().getColor(R.color.white));
            remoteViews.setTextViewText(R.id.txt_yatsi_title, service.getResources().getString(R.string.ishaa));
            // Aktif vakti turuncu yap..
            if (Widget_M.currentPrayerName.equals(Widget_M.fajrName)) {
                remoteViews.setInt(R.id.txt_imsak_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                remoteViews.setInt(R.id.txt_imsak_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if (Widget_M.currentPrayerName.equals(Widget_M.shoroukName)) {
                remoteViews.setInt(R.id.txt_gunes_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                remoteViews.setInt(R.id.txt_gunes_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if (Widget_M.currentPrayerName.equals(Widget_M.duhrName)) {
                remoteViews.setInt(R.id.txt_ogle_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                remoteViews.setInt(R.id.txt_ogle_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if (Widget_M.currentPrayerName.equals(Widget_M.asrName)) {
                remoteViews.setInt(R.id.txt_ikindi_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                remoteViews.setInt(R.id.txt_ikindi_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if (Widget_M.currentPrayerName.equals(Widget_M.maghribName)) {
                remoteViews.setInt(R.id.txt_aksam_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                remoteViews.setInt(R.id.txt_aksam_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if (Widget_M.currentPrayerName.equals(Widget_M.ishaaName)) {
                remoteViews.setInt(R.id.txt_yatsi_time, "setTextColor", service.getResources().getColor(R.color.turuncu));
                remoteViews.setInt(R.id.txt_yatsi_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }
            // Text for the prayer that the remaining time counts toward; it stays not_set when the
            // index matches none of the cases.
            String infoText = service.getResources().getString(R.string.not_set);

            // Each case value selects the matching prayer-name string, using the same names as the
            // title labels above.
            switch (Widget_M.currentPrayerIndex) {
                case 1025:
                    infoText = service.getResources().getString(R.string.fajr);
                    break;
                case 1020:
                    infoText = service.getResources().getString(R.string.shorouk);
                    break;
                case 1021:
                    infoText = service.getResources().getString(R.string.duhr);
                    break;
                case 1022:
                    infoText = service.getResources().getString(R.string.asr);
                    break;
                case 1023:
                    infoText = service.getResources().getString(R.string.maghrib);
                    break;
                case 1024:
                    infoText = service.getResources().getString(R.string.ishaa);
                    break;
                default:
                    service.getResources().getString(R.string.not_set);
                    break;
            }
            // kalan sure 00:00:00 ise geldik, gibi bir sey yaz..
            if (Widget_M.remainingHours == 0 && Widget_M.remainingMinutes == 0) {
                // Both remaining hours and minutes being zero means the prayer time has arrived.
                // The line then reads its_the_hour_of followed by the prayer name instead of a
                // countdown.
                remoteViews.setTextViewText(R.id.txt_kalan_sure, service.getResources().getString(R.string.its_the_hour_of) + " " + infoText);

                // bildirim icin asagidaki kodlar lazim!
                AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                // The title and time are stored through AdsHelper before the broadcast goes out,
                // so they already hold this run's text when the broadcast is sent.
                AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.its_the_hour_of) + " " + infoText);
                Intent i = new Intent();
                i.setAction("com.melnetro.intent.WIDGET");
                // Implicit broadcast with a custom action; each of the three other branches sends
                // the same one after storing its own text.
                service.sendBroadcast(i);

            } else if (Widget_M.currentPrayerIndex == 1025) {

                if (Widget_M.isFallbackWindow) {
                    // The countdown joins the widget_M1_sure label, the hours formatted by
                    // integerFormat and the minutes formatted by twoDigitFormat, separated by
                    // colons. For 2 hours and 5 minutes, the text is the label, ":", the formatted
                    // 2, ":", then the formatted 5.
                    String fallbackText = service.getResources().getString(R.string.widget_M1_sure) + ":" + Widget_M.integerFormat.format(Widget_M.remainingHours) + ":" + Widget_M.twoDigitFormat.format(Widget_M.remainingMinutes);
                    remoteViews.setTextViewText(R.id.txt_kalan_sure, fallbackText);

                    AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                    AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.missing_to) + " " + infoText + " " + service.getResources().getString(R.string.widget_M1_sure) + ":" + Widget_M.integerFormat.format(Widget_M.remainingHours) + ":" + Widget_M.twoDigitFormat.format(Widget_M.remainingMinutes));

                    Intent i = new Intent();
                    i.setAction("com.melnetro.intent.WIDGET");
                    service.sendBroadcast(i);
                } else {
                    // Once ertesi günün vakitlerini yükle, sonra kalan süreyi yaz
                    Widget_M.loadNextDayTimes(service);

                    // Built after loadNextDayTimes returns, so it uses whatever remaining hours
                    // and minutes that call leaves in the shared fields.
                    String displayText = service.getResources().getString(R.string.widget_M1_sure) + ":" + Widget_M.integerFormat.format(Widget_M.remainingHours) + ":" + Widget_M.twoDigitFormat.format(Widget_M.remainingMinutes);
                    remoteViews.setTextViewText(R.id.txt_kalan_sure, displayText);

                    AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                    AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.missing_to) + " " + infoText + " " + service.getResources().getString(R.string.widget_M1_sure) + ":" + Widget_M.integerFormat.format(Widget_M.remainingHours) + ":" + Widget_M.twoDigitFormat.format(Widget_M.remainingMinutes));

                    Intent i = new Intent();
                    i.setAction("com.melnetro.intent.WIDGET");
                    service.sendBroadcast(i);
                }
            } else {
                String displayText = service.getResources().getString(R.string.widget_M1_sure) + ":" + Widget_M.integerFormat.format(Widget_M.remainingHours) + ":" + Widget_M.twoDigitFormat.format(Widget_M.remainingMinutes);
                remoteViews.setTextViewText(R.id.txt_kalan_sure, displayText);

                AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.missing_to) + " " + infoText + " " + service.getResources().getString(R.string.widget_M1_sure) + ":" + Widget_M.integerFormat.format(Widget_M.remainingHours) + ":" + Widget_M.twoDigitFormat.format(Widget_M.remainingMinutes));

                Intent i = new Intent();
                i.setAction("com.melnetro.intent.WIDGET");
                service.sendBroadcast(i);
            }

        } catch (Exception unused) {
            // Any failure above skips the click setup and the widget push, so the widget keeps
            // showing its last successful update.
            return;
        }

        // Butona tiklayinca..
        PendingIntent pendingIntentAc = null;
        try {
            try {
                Intent mainIntent = new Intent(service, MainActivity.class);
                // Application flags to use with Intent.setFlags(),
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Android 12 (API 31, S) and later require a PendingIntent to state its
                // mutability, so FLAG_IMMUTABLE is added only there. FLAG_UPDATE_CURRENT with
                // request code 0 reuses one PendingIntent across runs and refreshes its intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntentAc = PendingIntent.getActivity(service, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntentAc = PendingIntent.getActivity(service, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

            } catch (Exception unused) {
            }

            // If creating the PendingIntent threw, the null value from above is passed here.
            remoteViews.setOnClickPendingIntent(R.id.main_root, pendingIntentAc);
            ComponentName widget = new ComponentName(service, Widget_M.class);
            // Updating by ComponentName applies these views to every placed instance of the
            // Widget_M provider, not to a single widget id.
            AppWidgetManager.getInstance(service).updateAppWidget(widget, remoteViews);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void doInBackground(Object inputData) {
        // Every exception in this method is swallowed, so a failed check or reload leaves the
        // shared state as it was and the next run tries again.
        try {
            // zamani yükle..
            service.lastTickTime.setTimeInMillis(System.currentTimeMillis());
            // geceden saat 00:00 'a doldugunda..
            boolean timeChanged = false;
            // son güncelleme zamani okunamiyorsa karsilastirma yapma..
            try {
                timeChanged = false;
                // Works only as a probe. If reading lastUpdateTime throws, as it does when the
                // field is null, timeChanged becomes true and the whole day comparison below is
                // skipped on this run.
                Widget_M.lastUpdateTime.get(Calendar.YEAR);
            } catch (Exception e) {
                timeChanged = true;
            }

            if (!timeChanged) {

                Calendar calendar = Calendar.getInstance();

                int currentYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added to make January 1. The same is done
                // for lastUpdateMonth, so both sides match.
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                String cY = String.valueOf(currentYear);
                String cM = Widget_M.padTwoDigits(String.valueOf(currentMonth));
                String cD = Widget_M.padTwoDigits(String.valueOf(currentDay));


                // Each date is joined as year, month and day into one string and parsed as a long,
                // and the two numbers are compared. With two-digit parts, month 1 day 12 and month
                // 11 day 2 give 0112 and 1102, which unpadded would both read 112.
                int lastUpdateYear = Widget_M.lastUpdateTime.get(Calendar.YEAR);
                int lastUpdateMonth = Widget_M.lastUpdateTime.get(Calendar.MONTH) + 1;
                int lastUpdateDay = Widget_M.lastUpdateTime.get(Calendar.DAY_OF_MONTH);

                String lY = String.valueOf(lastUpdateYear);
                String lM = Widget_M.padTwoDigits(String.valueOf(lastUpdateMonth));
                String lD = Widget_M.padTwoDigits(String.valueOf(lastUpdateDay));


                // gun degistiginde..
                if ((Long.parseLong(lY + lM + lD)) != Long.parseLong(cY + cM + cD)) {
                    // Yeni gün basladi, son güncelleme degerini de güncelleyelim..
                    Widget_M.lastUpdateTime = Calendar.getInstance();
                    // saatleri silip yenisini yüklemek lazim..
                    Widget_M.loadPrayerTimes(service);
                }

            }
        } catch (Exception unused) {
        }
    }

    /**
     * Empty, since no preparation is needed before the background step.
     */
    @Override
    public final void onPreExecute() {
    }

    /**
     * Empty, so a cancelled run leaves the shared Widget_M state and the widget untouched.
     */
    @Override
    public final void onCancelled() {
    }
}
