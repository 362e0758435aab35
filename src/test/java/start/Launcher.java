package start;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's part that Robolectric's widget manager leaves out: views sent for a provider
 * reach each of its widgets, whichever context sends them; a widget the app asks to pin is placed
 * and the app's callback is sent.
 */
@Implements(AppWidgetManager.class)
public class Launcher extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        AppWidgetManager home = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        home.updateAppWidget(home.getAppWidgetIds(provider), views);
    }

    @Implementation
    protected boolean requestPinAppWidget(ComponentName provider, Bundle extras, PendingIntent callback) {
        if (!isRequestPinAppWidgetSupported()) return false;
        try {
            int id = Start.place(RuntimeEnvironment.getApplication(), provider);
            if (callback != null) callback.send(RuntimeEnvironment.getApplication(), 0, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
