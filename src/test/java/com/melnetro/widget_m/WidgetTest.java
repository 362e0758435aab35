/*
 * Adds each widget provider through Start.addWidget and checks the texts in the view the shadow
 * widget manager holds against the first entry of PrayersTimes.prayerEntries, along with the
 * countdown text stored under "set_widget_time". A second test sends the enable and disable
 * broadcasts and follows MonitorService: a disable leads to it being stopped, and an enable with a
 * widget present leads to it being started with a notification that can't be cleared.
 */
package com.melnetro.widget_m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnetro.activty.MainActivity;
import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;
import com.melnetro.service.MonitorService;
import com.melnetro.widget_b.Widget_B;
import com.melnetro.widget_s.Widget_S;
import com.melnetro.widget_trs.Widget_TRS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Start;
import testing.App;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * Reads a TextView's text by id from a widget view; the cast fails if the id belongs to a view
     * of another type.
     */
    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** Each widget shows today's times or the next prayer with its countdown, as does the monitor's text; a tap opens the app. */
    @Test
    public void eachWidgetShowsTodaysData() throws Exception {
        Application app = App.prepare();
        App.launch();
        String dhuhr = PrayersTimes.prayerEntries.get(0).ogle, isha = PrayersTimes.prayerEntries.get(0).yatsi;
        View m = Start.addWidget(app, Widget_M.class);
        assertEquals("Istanbul", text(m, R.id.city_name));
        assertEquals(dhuhr, text(m, R.id.txt_ogle_time));
        // Any text ending in hours, a colon and two minute digits passes, so both "left 1:05" and
        // "12:30" match.
        assertTrue(text(m, R.id.txt_kalan_sure).matches(".*\\d+:\\d\\d"));
        View b = Start.addWidget(app, Widget_B.class);
        assertEquals(isha, text(b, R.id.txt_yatsi_time));
        View trs = Start.addWidget(app, Widget_TRS.class);
        assertEquals(isha, text(trs, R.id.txt_yatsi_sum));
        String monitor = app.getSharedPreferences("com.melnetro.util", 0).getString("set_widget_time", "");
        // The default "" matches neither pattern, so the text must have been written; the failure
        // message is the actual text. "Time left to Dhuhr 1:05" matches the first pattern.
        assertTrue(monitor, monitor.matches("Time left to .+\\d+:\\d\\d|It is the time of .+"));
        View s = Start.addWidget(app, Widget_S.class);
        assertTrue(text(s, R.id.txt_kalan_sure).matches(".*\\d+:\\d\\d"));
        // A tap on the widget's root must start MainActivity.
        s.findViewById(R.id.main_root).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** With no widget left the service stops; while one exists it keeps the ongoing notification. */
    @Test
    public void monitorServiceFollowsTheWidgets() throws Exception {
        Application app = App.prepare();
        App.launch();
        // the last widget removed: the service stops
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(new ComponentName(app, Widget_S.class)));
        App.run(1);
        Intent stopped = shadowOf(app).getNextStoppedService();
        // Drains the stopped-service intents until one names MonitorService; intents without a
        // component are passed over, and reaching null fails the check below.
        while (stopped != null && !MonitorService.class.getName().equals(stopped.getComponent() == null ? null : stopped.getComponent().getClassName())) {
            stopped = shadowOf(app).getNextStoppedService();
        }
        assertTrue(stopped != null);
        // a widget added: the service starts with the ongoing notification
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // A widget exists before the enable broadcast, as when a launcher adds the first one.
        shadowOf(manager).createWidget(Widget_S.class, R.layout.widget_layout_s);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(new ComponentName(app, Widget_S.class)));
        App.run(1);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());
        // Runs the started intent by hand: create, then startCommand with flags 0 and start id 1.
        MonitorService monitor = Robolectric.buildService(MonitorService.class, started).create().startCommand(0, 1).get();
        App.run(2);
        Notification ongoing = shadowOf(monitor).getLastForegroundNotification();
        // With FLAG_NO_CLEAR set, the user can't swipe the notification away.
        assertTrue((ongoing.flags & Notification.FLAG_NO_CLEAR) != 0);
    }
}
