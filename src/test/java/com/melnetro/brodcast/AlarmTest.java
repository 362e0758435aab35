/*
 * Tests the arming, cancelling and firing of the prayer reminders and the daily update under
 * Robolectric, and provides alarmOf and clock for SettingsTest. Arming goes through
 * AdsHelper.rescheduleAlarms; firing calls a receiver's onReceive directly, and the broadcasts the
 * app then sends to NotificationBroadcastReceiver are delivered by hand. Checks read the shadow
 * AlarmManager's scheduled alarms, the shadow notification manager, the static media player and
 * the latest wake lock.
 */
package com.melnetro.brodcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.melnetro.activty.Ezan_Activity;
import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;
import com.melnetro.service.BootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.AdsHelper;
import testing.App;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Finds the scheduled alarm whose PendingIntent targets the receiver class, by the component
     * class name in its saved intent, and returns the first match, or null if there is none. Only
     * the given context's AlarmManager is searched, which is why SettingsTest passes the screen
     * rather than the application.
     */
    public static ShadowAlarmManager.ScheduledAlarm alarmOf(Context context, Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) return alarm;
        }
        return null;
    }

    /**
     * Formats the trigger time as 24-hour hours and minutes in the JVM's default time zone,
     * dropping the seconds: a trigger at 12:34:56 gives "12:34", the same form as the prayer time
     * strings it is compared with.
     */
    public static String clock(ShadowAlarmManager.ScheduledAlarm alarm) {
        return new SimpleDateFormat("HH:mm").format(new Date(alarm.getTriggerAtMs()));
    }

    /** Re-arming sets each prayer's alarm at its time, and the daily update. */
    @Test
    public void armsEachPrayerAtItsTime() throws Exception {
        Application app = App.prepare();
        App.launch();
        AdsHelper.rescheduleAlarms(app, false);
        App.run(2);
        Class<?>[] receivers = {Hatirlatma_Imsak.class, Hatirlatma_Gunes.class, Hatirlatma_Ogle.class, Hatirlatma_Ikindi.class, Hatirlatma_Aksam.class, Hatirlatma_Yatsi.class};
        // The receiver's simple name is the failure message, so a failure names the prayer that
        // has no alarm.
        for (Class<?> receiver : receivers) assertNotNull(receiver.getSimpleName(), alarmOf(app, receiver));
        assertNotNull(alarmOf(app, Alarm_Update.class));
        String dhuhr = PrayersTimes.prayerEntries.get(0).ogle;
        assertEquals(dhuhr, clock(alarmOf(app, Hatirlatma_Ogle.class)));
        // a time already passed today is armed for tomorrow
        for (Class<?> receiver : receivers) {
            // Milliseconds until the alarm, which must lie in (0, 86 400 000]; with the clock at
            // 14:00, a 05:00 alarm armed for tomorrow gives 54 000 000.
            long in = alarmOf(app, receiver).getTriggerAtMs() - System.currentTimeMillis();
            assertTrue(receiver.getSimpleName(), in > 0 && in <= 24 * 3600 * 1000L);
        }
    }

    /** With every reminder off nothing is armed, and the daily update stays only for downloaded times. */
    @Test
    public void allRemindersOffCancelsThem() throws Exception {
        Application app = App.prepare();
        App.launch();
        AdsHelper.rescheduleAlarms(app, false);
        App.run(2);
        // Switches off the keys "1020" to "1025" in the "Settings" file, six keys for the six
        // receivers above, before re-arming.
        for (int code = 1020; code <= 1025; code++) app.getSharedPreferences("Settings", 0).edit().putBoolean(String.valueOf(code), false).commit();
        AdsHelper.rescheduleAlarms(app, true);
        App.run(2);
        assertEquals(null, alarmOf(app, Hatirlatma_Imsak.class));
        assertEquals(null, alarmOf(app, Alarm_Update.class));
        // With the source set to "1" the update alarm comes back, while every reminder stays off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("hesaplama", "1").commit();
        AdsHelper.rescheduleAlarms(app, true);
        App.run(2);
        assertEquals(null, alarmOf(app, Hatirlatma_Yatsi.class));
        assertNotNull(alarmOf(app, Alarm_Update.class));
    }

    /** A fired reminder shows the notification and plays the call; a tap on it, or its screen, stops it; leaving the screen lets its wake lock go. */
    @Test
    public void firedReminderNotifiesPlaysAndOpensTheScreen() throws Exception {
        Application app = App.prepare();
        App.launch();
        new Hatirlatma_Ogle().onReceive(app, new Intent(app, Hatirlatma_Ogle.class).putExtra("timed", true));
        App.run(1);
        // Only intents whose component is NotificationBroadcastReceiver are handed to a new
        // instance; intents with no component fail the null check and are skipped.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (NotificationBroadcastReceiver.class.getName().equals(sent.getComponent() == null ? null : sent.getComponent().getClassName())) {
                new NotificationBroadcastReceiver().onReceive(app, sent);
            }
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted is the one whose intents the rest of the test follows.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(NotificationBroadcastReceiver.mediaPlayer.isPlaying());
        // a device launches the full-screen intent only from a high-importance channel
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel(shown.getChannelId()).getImportance());
        // a tap on the notification opens the app, which stops the call
        Robolectric.buildActivity(com.melnetro.activty.MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        assertFalse(NotificationBroadcastReceiver.mediaPlayer.isPlaying());
        // Firing again restarts the call, so the full-screen path can be shown to stop it as well.
        new Hatirlatma_Ogle().onReceive(app, new Intent(app, Hatirlatma_Ogle.class).putExtra("timed", true));
        App.run(1);
        assertTrue(NotificationBroadcastReceiver.mediaPlayer.isPlaying());
        // Reuses the full-screen intent of the first notification; its saved intent builds
        // Ezan_Activity.
        Intent screen = shadowOf(shown.fullScreenIntent).getSavedIntent();
        ActivityController<Ezan_Activity> controller = Robolectric.buildActivity(Ezan_Activity.class, screen).setup();
        Ezan_Activity ezan = controller.get();
        App.run(2);
        assertFalse(NotificationBroadcastReceiver.mediaPlayer.isPlaying());
        assertEquals(PrayersTimes.prayerEntries.get(0).ogle, ((TextView) ezan.findViewById(R.id.duhrTime)).getText().toString());
        // After the firing, the dhuhr alarm is armed again.
        assertNotNull(alarmOf(app, Hatirlatma_Ogle.class));
        // leaving the screen lets its wake lock go
        controller.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** The daily update downloads when the source is the server; boot re-arms the alarms. */
    @Test
    public void dailyUpdateDownloadsAndBootRearms() throws Exception {
        Application app = App.prepare();
        App.launch();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("hesaplama", "1").commit();
        new Alarm_Update().onReceive(app, new Intent(app, Alarm_Update.class).putExtra("timed", true));
        App.run(4);
        assertEquals(1, AdsHelper.loadVakitList(app, 0, 0).size());
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(Hatirlatma_Yatsi.getPendingIntent(app));
        assertEquals(null, alarmOf(app, Hatirlatma_Yatsi.class));
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        App.run(4);
        assertNotNull(alarmOf(app, Hatirlatma_Yatsi.class));
    }
}
