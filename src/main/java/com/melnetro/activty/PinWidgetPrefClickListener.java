/*
 * Asks the launcher to pin a Widget_TRS widget when the preference is clicked. On API 26 and above
 * it gets the AppWidgetManager through WidgetManagerCompat and, if pinning is supported, sends the
 * request with an extras bundle and a broadcast PendingIntent aimed at Widget_TRS; any exception
 * shows the R.string.intent_mesaj snackbar. Below API 26 nothing happens, and the click is always
 * reported as handled.
 */
package com.melnetro.activty;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import app.prayer.task.PinAppWidgetHelper;
import app.prayer.task.WidgetManagerCompat;
import app.util.AdsHelper;

import com.melnetro.qiblacompass.R;
import com.melnetro.widget_trs.Widget_TRS;

public final class PinWidgetPrefClickListener implements Preference.OnPreferenceClickListener {

    public final Ayarlar.LanguageSettings settings;

    public PinWidgetPrefClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean error; Bundle scrollTop; ComponentName widgetProvider;
        FragmentActivity activity = settings.activity;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                AppWidgetManager appWidgetManager = (AppWidgetManager) WidgetManagerCompat.getAppWidgetManager(activity);
                widgetProvider = new ComponentName(activity, Widget_TRS.class);
                scrollTop = new Bundle();
                scrollTop.putString("com.melnetro.qiblacompass", "com.melnetro.qiblacompass");
                // error starts false and becomes true only in the catch, so an unsupported
                // launcher requests nothing and shows no message.
                error = false;
                if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                    Intent pinnedWidgetCallbackIntent = new Intent("com.melnetro.widget.WIDGET_UPDATE", null, activity, Widget_TRS.class);
                    // Request code 0 and FLAG_IMMUTABLE give a broadcast PendingIntent to Widget_TRS
                    // that the launcher fires once the widget has been placed; its update action
                    // draws the new widget.
                    PendingIntent successCallback = PendingIntent.getBroadcast(activity, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                    PinAppWidgetHelper.requestPinAppWidget(appWidgetManager, widgetProvider, scrollTop, successCallback);
                }
            }
            catch (Exception ignored) {
                error = true;
            }
            if (error) {
                FragmentActivity pActivity = settings.activity;
                // The snackbar anchors on the static Ayarlar.rootLayout.
                AdsHelper.showSnackbar(pActivity,
                        Ayarlar.rootLayout,
                        settings.getResources().getString(R.string.intent_mesaj),
                        2);
            }
        }
        return true;
    }
}
