package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import org.robolectric.shadows.ShadowMediaPlayer;

import server.PrayerTimesServer;

/**
 * What a device has and Robolectric lacks: the installed package's signing certificate, the
 * battery's state, the decoder that plays sounds, a launcher that pins widgets, and the setting
 * that points the prayer-times download at the server's stand-in on this machine.
 */
public final class Device {

    private static String server;

    public static void prepare(Application app) throws java.io.IOException {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        // the battery's sticky state, which a device always holds
        app.sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        // the device's media decoder: each sound plays for three seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // a launcher that places the widgets the app asks to pin
        shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        if (server == null) server = PrayerTimesServer.start(0);
        app.getSharedPreferences("com.melnetro.util", 0).edit().putString("vakit_url", server).commit();
    }
}
