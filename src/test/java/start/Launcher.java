package start;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's part that Robolectric's widget manager leaves out: views sent for a provider
 * reach each of its widgets, whichever context sends them.
 */
@Implements(AppWidgetManager.class)
public class Launcher extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        AppWidgetManager home = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        home.updateAppWidget(home.getAppWidgetIds(provider), views);
    }
}
