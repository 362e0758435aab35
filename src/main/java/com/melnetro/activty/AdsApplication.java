/*
 * Builds the shared LocaleHelper and runs MultiDex.install before the base context is attached.
 * It reapplies the locale on every configuration change and turns on vector drawables from
 * resources below API 21.
 */
package com.melnetro.activty;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import app.util.LocaleHelper;

public class AdsApplication extends Application {
    public static LocaleHelper localeHelper;

    @Override
    public final void attachBaseContext(Context context) {
        // Must be set before any activity starts, because activities call
        // AdsApplication.localeHelper.localize in their own attachBaseContext.
        localeHelper = new LocaleHelper(context);
        MultiDex.install(this);
        super.attachBaseContext(localeHelper.localize(context));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        localeHelper.localize(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT < 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }
}
