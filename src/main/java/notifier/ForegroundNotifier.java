/*
 * Builds the low-importance ongoing notification that a foreground service shows, with the given
 * title and text, and creates its channel first where the system needs one.
 */
package notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melnetro.qiblacompass.R;

/** The quiet ongoing notification that a foreground service shows. */
public final class ForegroundNotifier {

    private static final String CHANNEL = "NamazVakti_Chanel_02";

    public Notification build(Context context, String title, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from API 26 on; the title also serves as the channel's name.
            NotificationChannel channel = new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // Ongoing keeps the notification from being swiped away; alerting only once keeps rebuilt
        // copies silent.
        return new NotificationCompat.Builder(context, CHANNEL)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }
}
