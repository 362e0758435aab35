package background;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** The services' calls that need API 26: starting a foreground service, removing the channel. */
public final class ForegroundServiceCompat {

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static void removeChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("NamazVakti_Chanel_01");
    }
}
