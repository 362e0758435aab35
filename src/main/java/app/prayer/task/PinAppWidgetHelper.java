/*
 * Wraps AppWidgetManager.requestPinAppWidget in a static helper, so callers can ask the launcher
 * to pin a given widget provider with optional extras and a callback.
 */
package app.prayer.task;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;

public abstract class PinAppWidgetHelper {

    public static void requestPinAppWidget(
            AppWidgetManager appWidgetManager,
            ComponentName componentName,
            Bundle extras,
            PendingIntent callback
    ) {
        appWidgetManager.requestPinAppWidget(componentName, extras, callback);
    }

}
