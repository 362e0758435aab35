/*
 * Looks up the AppWidgetManager system service from an activity and returns it typed only as
 * Object.
 */
package app.prayer.task;

import android.appwidget.AppWidgetManager;

import androidx.fragment.app.FragmentActivity;

public abstract class WidgetManagerCompat {

    public static Object getAppWidgetManager(FragmentActivity fragmentActivity) {
        return fragmentActivity.getSystemService(AppWidgetManager.class);
    }

}
