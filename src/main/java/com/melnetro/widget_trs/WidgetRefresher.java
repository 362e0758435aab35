/*
 * Refreshes the transparent prayer-time home-screen widget in two phases of a BackgroundTask.
 * doInBackground stamps the service's lastTickTime and checks whether the shared
 * Widget_TRS.lastUpdate calendar falls on a different calendar day than now; if so, it restamps
 * lastUpdate and reloads prayer times through Widget_TRS.loadPrayerTimes. onPostExecute switches
 * the service resources to the language that Ayarlar.LanguageSettings reports and calls
 * Widget_TRS.updateCurrentPrayer. It then builds a RemoteViews from static Widget_TRS state: the
 * prayer entries, city name, current prayer name and code, and remaining hours and minutes. It
 * hands the countdown text to AdsHelper, sends the com.melnetro.intent.WIDGET broadcast and pushes
 * the views to the Widget_TRS provider.
 */
package com.melnetro.widget_trs;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.MainActivity;
import com.melnetro.qiblacompass.R;

import app.util.AdsHelper;

import app.data.PrayerEntry;
import task.BackgroundTask;

/**
 * onCancelled and onPreExecute are empty, so all work happens in the two overridden phases. Both
 * phases read and write static fields of Widget_TRS rather than instance state, so every refresher
 * instance shares the same day marker, prayer list and countdown values.
 */
public final class WidgetRefresher extends BackgroundTask {

    /**
     * Supplies the Context for resources, broadcasts and the AppWidgetManager, and owns the
     * lastTickTime calendar that doInBackground stamps on every run.
     */
    public final Widget_TRS.UpdateTimeService_TRS service;

    public WidgetRefresher(Widget_TRS.UpdateTimeService_TRS updateTimeService_trs) { this.service = updateTimeService_trs; }

    /**
     * Empty, so cancellation leaves the shared Widget_TRS state exactly as doInBackground left it,
     * including a lastUpdate that may already have been advanced.
     */
    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void doInBackground(Object param) {
        String dummy = (String) param;

        android.content.IntentFilter filter = Widget_TRS.UpdateTimeService_TRS.timeChangeFilter;

        Widget_TRS.UpdateTimeService_TRS service = this.service;
        // getClass throws NullPointerException when service is null, and this happens outside the
        // try block, so a null service escapes doInBackground instead of being swallowed.
        service.getClass();
        try{
            // The current wall-clock time is stored before the day check, so lastTickTime advances
            // on every run whether or not a reload follows.
            service.lastTickTime.setTimeInMillis(java.lang.System.currentTimeMillis());
            int isUninitialized;
            // Probes lastUpdate with a harmless read. If it is null, get throws and the flag
            // becomes 1, so this run skips the day comparison and does not reload prayer times.
            try{
                java.util.Calendar lastUpdate = Widget_TRS.lastUpdate;
                lastUpdate.get(java.util.Calendar.YEAR);
                isUninitialized = 0;
            }catch (java.lang.Exception exception){
                isUninitialized = 1;
            }
            if(isUninitialized == 0) {
                java.util.Calendar calendar = java.util.Calendar.getInstance();

                int year = calendar.get(java.util.Calendar.YEAR);
                int month = calendar.get(java.util.Calendar.MONTH) + 1;
                int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);

                // Builds a numeric day key from the year, the one-based month and the day of
                // month. Calendar.MONTH is zero-based, so March reads as 2 and the +1 makes it 3.
                // Month and day each pass through Widget_TRS.padTwoDigits before being appended
                // after the year.
                java.lang.StringBuilder sb = new java.lang.StringBuilder();
                sb.append(year);
                sb.append(Widget_TRS.padTwoDigits(String.valueOf(month)));
                sb.append(Widget_TRS.padTwoDigits(String.valueOf(day)));
                String today = sb.toString();

                // The same key is built from the stored lastUpdate so that both days go through
                // identical formatting before they are compared.
                java.util.Calendar calendar1 = Widget_TRS.lastUpdate;

                int year1 = calendar1.get(java.util.Calendar.YEAR);
                int month1 = calendar1.get(java.util.Calendar.MONTH) + 1;
                int day1 = calendar1.get(java.util.Calendar.DAY_OF_MONTH);

                java.lang.StringBuilder sb1 = new java.lang.StringBuilder();
                sb1.append(year1);
                sb1.append(Widget_TRS.padTwoDigits(String.valueOf(month1)));
                sb1.append(Widget_TRS.padTwoDigits(String.valueOf(day1)));
                String lastUpdateDay = sb1.toString();

                // Both keys are parsed to long and compared for inequality, so a difference in
                // year, month or day triggers a reload. A clock moved backwards to an earlier day
                // also reloads. A parse failure lands in the outer catch and skips the reload.
                long lastUpdateKey = Long.parseLong(lastUpdateDay);
                long todayKey = Long.parseLong(today);
                if (lastUpdateKey != todayKey) {
                    // lastUpdate is replaced before loadPrayerTimes runs, so later ticks on the
                    // same day see matching keys. If loadPrayerTimes throws, the outer catch
                    // swallows the error while lastUpdate already holds today, and the day check
                    // does not trigger another reload until the day changes.
                    java.util.Calendar calendar3 = java.util.Calendar.getInstance();
                    Widget_TRS.lastUpdate = calendar3;
                    Widget_TRS.loadPrayerTimes(service);
                }
            }
        }catch (java.lang.Exception exception1){
        }
    }

    @Override
    public final void onPostExecute(Object param) {
        // Builds and publishes the widget views from the shared Widget_TRS state. Any failure
        // while building them returns before the widget manager is called.
        String dummy = (String) param;

        android.content.IntentFilter filter = Widget_TRS.UpdateTimeService_TRS.timeChangeFilter;

        Widget_TRS.UpdateTimeService_TRS service = this.service;
        // As in doInBackground, a null service throws here, before any try block can catch it.
        service.getClass();
        android.widget.RemoteViews updateViews;
        try{
            // Reset before updateCurrentPrayer runs. The code-1025 branch below reads this flag,
            // so whatever value it has after that call decides whether loadTomorrowPrayers is
            // called first.
            Widget_TRS.isNightPeriod = false;
            // Changes the locale on the service's resource configuration so that every getString
            // below returns labels in the chosen language. If any step fails, the current locale
            // stays and drawing continues.
            try{
                java.lang.String language = AdsHelper.languageCode(Ayarlar.LanguageSettings.getLanguage(service));
                java.util.Locale locale = new java.util.Locale(language);

                android.util.DisplayMetrics metrics = service.getResources().getDisplayMetrics();
                android.content.res.Configuration configuration = service.getResources().getConfiguration();

                configuration.locale = locale;
                service.getResources().updateConfiguration(configuration, metrics);
            }catch (java.lang.Exception exception){
            }

            // Runs after the locale change and before any of the Widget_TRS prayer name, code or
            // remaining-time fields are read below.
            Widget_TRS.updateCurrentPrayer();

            updateViews = new android.widget.RemoteViews(service.getPackageName(), R.layout.widget_layout_transp);
            // This branch reads entries 0 to 5 as fixed slots in the order fajr, sunrise, duhr,
            // asr, maghrib, isha. A non-empty list with fewer than six entries makes get throw,
            // and the outer catch returns before the widget is updated.
            if (Widget_TRS.prayerEntries.size() > 0) {
                String imsakTime = ((PrayerEntry) Widget_TRS.prayerEntries.get(0)).time;
                String gunesTime = ((PrayerEntry) Widget_TRS.prayerEntries.get(1)).time;
                String ogleTime = ((PrayerEntry) Widget_TRS.prayerEntries.get(2)).time;
                String ikindiTime = ((PrayerEntry) Widget_TRS.prayerEntries.get(3)).time;
                String aksamTime = ((PrayerEntry) Widget_TRS.prayerEntries.get(4)).time;
                String yatsiTime = ((PrayerEntry) Widget_TRS.prayerEntries.get(5)).time;
                updateViews.setTextViewText(R.id.txt_imsak_sum, imsakTime);
                updateViews.setTextViewText(R.id.txt_gunes_sum, gunesTime);
                updateViews.setTextViewText(R.id.txt_ogle_sum, ogleTime);
                updateViews.setTextViewText(R.id.txt_ikindi_sum, ikindiTime);
                updateViews.setTextViewText(R.id.txt_aksam_sum, aksamTime);
                updateViews.setTextViewText(R.id.txt_yatsi_sum, yatsiTime);

                // The info message is hidden and every title, time, countdown and location view is
                // made visible. The else branch toggles exactly the same set of views the other
                // way.
                updateViews.setViewVisibility(R.id.txt_info, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_imsak_sum, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_gunes_sum, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_ogle_sum, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_ikindi_sum, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_aksam_sum, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_yatsi_sum, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_imsak_title, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_gunes_title, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_ogle_title, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_ikindi_title, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_aksam_title, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_yatsi_title, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_kalan_zaman, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_kalan_zaman_sum, android.view.View.VISIBLE);
                updateViews.setViewVisibility(R.id.txt_location, android.view.View.VISIBLE);
            }else {
                // The '*' placeholder in location_no_data is replaced with the city name. If
                // cityName is null, String.replace throws NullPointerException and the catch
                // returns without updating the widget.
                updateViews.setViewVisibility(R.id.txt_info, android.view.View.VISIBLE);
                updateViews.setTextViewText(R.id.txt_info, service.getResources().getString(R.string.location_no_data).replace("*", Widget_TRS.cityName));

                updateViews.setViewVisibility(R.id.txt_imsak_sum, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_gunes_sum, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_ogle_sum, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_ikindi_sum, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_aksam_sum, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_yatsi_sum, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_imsak_title, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_gunes_title, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_ogle_title, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_ikindi_title, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_aksam_title, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_yatsi_title, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_kalan_zaman, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_kalan_zaman_sum, android.view.View.GONE);
                updateViews.setViewVisibility(R.id.txt_location, android.view.View.GONE);
            }

            // Set in both branches, although in the empty-list branch the location view has just
            // been hidden.
            updateViews.setTextViewText(R.id.txt_location, Widget_TRS.cityName);

            // Each title and time is painted white first, and each title gets its localized label.
            // The checks below then repaint in turuncu only the pair whose name matches
            // currentPrayerName.
            updateViews.setInt(R.id.txt_imsak_title, "setTextColor", service.getResources().getColor(R.color.white));
            updateViews.setTextViewText(R.id.txt_imsak_title, service.getResources().getString(R.string.fajr));
            updateViews.setInt(R.id.txt_imsak_sum, "setTextColor", service.getResources().getColor(R.color.white));

            updateViews.setInt(R.id.txt_gunes_title, "setTextColor", service.getResources().getColor(R.color.white));
            updateViews.setTextViewText(R.id.txt_gunes_title, service.getResources().getString(R.string.shorouk));
            updateViews.setInt(R.id.txt_gunes_sum, "setTextColor", service.getResources().getColor(R.color.white));

            updateViews.setInt(R.id.txt_ogle_title, "setTextColor", service.getResources().getColor(R.color.white));
            updateViews.setTextViewText(R.id.txt_ogle_title, service.getResources().getString(R.string.duhr));
            updateViews.setInt(R.id.txt_ogle_sum, "setTextColor", service.getResources().getColor(R.color.white));

            updateViews.setInt(R.id.txt_ikindi_title, "setTextColor", service.getResources().getColor(R.color.white));
            updateViews.setTextViewText(R.id.txt_ikindi_title, service.getResources().getString(R.string.asr));
            updateViews.setInt(R.id.txt_ikindi_sum, "setTextColor", service.getResources().getColor(R.color.white));

            updateViews.setInt(R.id.txt_aksam_title, "setTextColor", service.getResources().getColor(R.color.white));
            updateViews.setTextViewText(R.id.txt_aksam_title, service.getResources().getString(R.string.maghrib));
            updateViews.setInt(R.id.txt_aksam_sum, "setTextColor", service.getResources().getColor(R.color.white));

            updateViews.setInt(R.id.txt_yatsi_title, "setTextColor", service.getResources().getColor(R.color.white));
            updateViews.setTextViewText(R.id.txt_yatsi_title, service.getResources().getString(R.string.ishaa));
            updateViews.setInt(R.id.txt_yatsi_sum, "setTextColor", service.getResources().getColor(R.color.white));

            // Matching uses string equality on names, not the numeric code. If currentPrayerName
            // is null, equals throws and the catch returns without publishing the views.
            if(Widget_TRS.currentPrayerName.equals(Widget_TRS.fajrName)) {
                updateViews.setInt(R.id.txt_imsak_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                updateViews.setInt(R.id.txt_imsak_sum, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if(Widget_TRS.currentPrayerName.equals(Widget_TRS.sunriseName)) {
                updateViews.setInt(R.id.txt_gunes_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                updateViews.setInt(R.id.txt_gunes_sum, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if(Widget_TRS.currentPrayerName.equals(Widget_TRS.duhrName)) {
                updateViews.setInt(R.id.txt_ogle_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                updateViews.setInt(R.id.txt_ogle_sum, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if(Widget_TRS.currentPrayerName.equals(Widget_TRS.asrName)) {
                updateViews.setInt(R.id.txt_ikindi_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                updateViews.setInt(R.id.txt_ikindi_sum, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if(Widget_TRS.currentPrayerName.equals(Widget_TRS.maghribName)) {
                updateViews.setInt(R.id.txt_aksam_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                updateViews.setInt(R.id.txt_aksam_sum, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            if(Widget_TRS.currentPrayerName.equals(Widget_TRS.ishaaName)) {
                updateViews.setInt(R.id.txt_yatsi_title, "setTextColor", service.getResources().getColor(R.color.turuncu));
                updateViews.setInt(R.id.txt_yatsi_sum, "setTextColor", service.getResources().getColor(R.color.turuncu));
            }

            // Picks the label used in the countdown from currentPrayerCode: 1020 selects shorouk,
            // 1021 duhr, 1022 asr, 1023 maghrib, 1024 ishaa and 1025 fajr. For example, code 1023
            // yields the maghrib label. Any other code leaves the not_set label.
            String remainingPrayerName = service.getResources().getString(R.string.not_set);

            switch (Widget_TRS.currentPrayerCode) {
                case 1020:
                    remainingPrayerName = service.getResources().getString(R.string.shorouk);
                    break;
                case 1021:
                    remainingPrayerName = service.getResources().getString(R.string.duhr);
                    break;
                case 1022:
                    remainingPrayerName = service.getResources().getString(R.string.asr);
                    break;
                case 1023:
                    remainingPrayerName = service.getResources().getString(R.string.maghrib);
                    break;
                case 1024:
                    remainingPrayerName = service.getResources().getString(R.string.ishaa);
                    break;
                case 1025:
                    remainingPrayerName = service.getResources().getString(R.string.fajr);
                    break;
                default:
                    // remainingPrayerName already holds the not_set label from its initialisation,
                    // so this lookup leaves it unchanged.
                    service.getResources().getString(R.string.not_set);
                    break;
            }

            // Exactly zero hours and zero minutes shows the its_the_hour_of message and clears the
            // countdown figure. For example, 0 hours 0 minutes with code 1022 shows
            // its_the_hour_of, a space, the asr label, and an empty sum.
            if(Widget_TRS.remainingHours == 0 && Widget_TRS.remainingMinutes == 0) {

                updateViews.setTextViewText(R.id.txt_kalan_zaman, service.getResources().getString(R.string.its_the_hour_of) + " " + remainingPrayerName);
                // In this and each branch below, the title and time text are first handed to
                // AdsHelper and only then is the WIDGET broadcast sent. A receiver of
                // com.melnetro.intent.WIDGET therefore runs after those AdsHelper calls.
                AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                AdsHelper.setWidgetTime(service, service.getResources().getString(R.string.its_the_hour_of) + " " + remainingPrayerName);
                android.content.Intent intent = new android.content.Intent();
                intent.setAction("com.melnetro.intent.WIDGET");
                service.sendBroadcast(intent);
                updateViews.setTextViewText(R.id.txt_kalan_zaman_sum, "");

            }else if(Widget_TRS.currentPrayerCode == 1025) {
                // Code 1025 is the case whose countdown label is fajr. When isNightPeriod is true,
                // the countdown is shown directly from the current remaining fields.
                if(Widget_TRS.isNightPeriod) {
                    // The '*' in missing_to_tra is replaced with the chosen prayer label. This
                    // text goes to the countdown title view and also prefixes the AdsHelper time
                    // string.
                    java.lang.String remain = service.getResources().getString(R.string.missing_to_tra).replace("*", remainingPrayerName);
                    updateViews.setTextViewText(R.id.txt_kalan_zaman, remain);
                    java.lang.StringBuilder sb = new java.lang.StringBuilder();
                    // The figure is the hours through integerFormat, a colon, then the minutes
                    // through twoDigitFormat. The AdsHelper string appends the same figure
                    // directly after remain, with no separator added here.
                    sb.append(Widget_TRS.integerFormat.format(Widget_TRS.remainingHours));
                    sb.append(":");
                    sb.append(Widget_TRS.twoDigitFormat.format(Widget_TRS.remainingMinutes));
                    updateViews.setTextViewText(R.id.txt_kalan_zaman_sum, sb.toString());
                    AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                    java.lang.StringBuilder sb1 = new java.lang.StringBuilder();
                    sb1.append(remain);
                    sb1.append(Widget_TRS.integerFormat.format(Widget_TRS.remainingHours));
                    sb1.append(":");
                    sb1.append(Widget_TRS.twoDigitFormat.format(Widget_TRS.remainingMinutes));
                    AdsHelper.setWidgetTime(service, sb1.toString());
                    android.content.Intent intent = new android.content.Intent();
                    intent.setAction("com.melnetro.intent.WIDGET");
                    service.sendBroadcast(intent);
                }else{
                    // When isNightPeriod is false, loadTomorrowPrayers runs before any text is
                    // built. The remaining hours and minutes shown are therefore read as that call
                    // leaves them in Widget_TRS.
                    Widget_TRS.loadTomorrowPrayers(service);
                    java.lang.String remain = service.getResources().getString(R.string.missing_to_tra).replace("*", remainingPrayerName);
                    updateViews.setTextViewText(R.id.txt_kalan_zaman, remain);
                    java.lang.StringBuilder sb = new java.lang.StringBuilder();
                    sb.append(Widget_TRS.integerFormat.format(Widget_TRS.remainingHours));
                    sb.append(":");
                    sb.append(Widget_TRS.twoDigitFormat.format(Widget_TRS.remainingMinutes));
                    updateViews.setTextViewText(R.id.txt_kalan_zaman_sum, sb.toString());
                    AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                    java.lang.StringBuilder sb1 = new java.lang.StringBuilder();
                    sb1.append(remain);
                    sb1.append(Widget_TRS.integerFormat.format(Widget_TRS.remainingHours));
                    sb1.append(":");
                    sb1.append(Widget_TRS.twoDigitFormat.format(Widget_TRS.remainingMinutes));
                    AdsHelper.setWidgetTime(service, sb1.toString());
                    android.content.Intent intent = new android.content.Intent();
                    intent.setAction("com.melnetro.intent.WIDGET");
                    service.sendBroadcast(intent);
                }
            }else{
                // Every other code takes this path with the same countdown layout, including codes
                // that leave remainingPrayerName as not_set.
                java.lang.String remain = service.getResources().getString(R.string.missing_to_tra).replace("*", remainingPrayerName);
                updateViews.setTextViewText(R.id.txt_kalan_zaman, remain);
                java.lang.StringBuilder sb = new java.lang.StringBuilder();
                sb.append(Widget_TRS.integerFormat.format(Widget_TRS.remainingHours));
                sb.append(":");
                sb.append(Widget_TRS.twoDigitFormat.format(Widget_TRS.remainingMinutes));
                updateViews.setTextViewText(R.id.txt_kalan_zaman_sum, sb.toString());
                AdsHelper.setWidgetTitle(service, service.getResources().getString(R.string.menu_prayer));
                java.lang.StringBuilder sb1 = new java.lang.StringBuilder();
                sb1.append(remain);
                sb1.append(Widget_TRS.integerFormat.format(Widget_TRS.remainingHours));
                sb1.append(":");
                sb1.append(Widget_TRS.twoDigitFormat.format(Widget_TRS.remainingMinutes));
                AdsHelper.setWidgetTime(service, sb1.toString());
                android.content.Intent intent = new android.content.Intent();
                intent.setAction("com.melnetro.intent.WIDGET");
                service.sendBroadcast(intent);
            }
        }catch (java.lang.Exception exception1){
            // Returning here skips both the click intent and updateAppWidget, so the widget keeps
            // showing whatever views it last received.
            return;
        }

        android.app.PendingIntent pIntent = null;
        try{
            try{
                // Tapping the widget opens MainActivity. FLAG_ACTIVITY_NEW_TASK is required
                // because the start comes from outside an Activity, and CLEAR_TASK clears any
                // existing task for that activity before it starts.
                android.content.Intent launchIntent = new android.content.Intent(service, MainActivity.class);
                launchIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // added only there. FLAG_UPDATE_CURRENT lets each refresh reuse the PendingIntent
                // with request code 0 instead of creating another.
                if(android.os.Build.VERSION.SDK_INT >= 31) {
                    pIntent = android.app.PendingIntent.getActivity(service, 0, launchIntent, android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
                }else{
                    pIntent = android.app.PendingIntent.getActivity(service, 0, launchIntent, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
                }
            }catch (java.lang.Exception exception){
            }
            // If building the PendingIntent failed, pIntent is still null when it reaches this
            // call.
            updateViews.setOnClickPendingIntent(R.id.rtl_root, pIntent);

            // Passing a ComponentName for the provider class makes updateAppWidget apply these
            // views to every placed instance of Widget_TRS, not to a single widget id. Failures
            // here are swallowed, so the widget may keep its old content.
            android.content.ComponentName thisWidget = new android.content.ComponentName(service, Widget_TRS.class);

            android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(service);
            manager.updateAppWidget(thisWidget, updateViews);
        }catch (java.lang.Exception exception1){
        }
    }

}
