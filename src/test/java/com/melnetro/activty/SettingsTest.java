/*
 * Drives the settings screens through their preferences, list rows, switches and dialogs under
 * Robolectric, then checks what those choices leave behind: stored preferences, the day's prayer
 * times, scheduled alarms, a placed widget's view and a restarted screen's language. Each test
 * calls App.launch first, and App.run between an action and the check that depends on it. Screens
 * that work on one prayer or day get it through static fields such as prayerId and dayIndex, which
 * the tests set before the activity is built. Alarm checks reuse alarmOf and clock from AlarmTest.
 */
package com.melnetro.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;

import com.melnetro.brodcast.Hatirlatma_Ogle;
import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;
import com.melnetro.util.numberdialog.NumberDialogPreference;
import com.melnetro.widget_trs.Widget_TRS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AdsHelper;
import start.Start;
import testing.App;

import static com.melnetro.brodcast.AlarmTest.alarmOf;
import static com.melnetro.brodcast.AlarmTest.clock;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the fragment the settings activity hosts in R.id.container; the cast throws
     * ClassCastException if a fragment of another type sits there, and the result is null if none
     * does.
     */
    static Ayarlar.LanguageSettings settings(Ayarlar screen) {
        return (Ayarlar.LanguageSettings) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Acts as a user's pick: callChangeListener runs the preference's listener, and the test fails
     * if the listener rejects the value. That call stores nothing, so a ListPreference also gets
     * the value stored as a string; other types, such as the NumberDialogPreference below, must
     * have their value set separately.
     */
    static void choose(Preference preference, Object value) {
        assertTrue(preference.callChangeListener(value));
        if (preference instanceof androidx.preference.ListPreference) ((androidx.preference.ListPreference) preference).setValue(value.toString());
    }

    /** The server as source downloads the times; the language restarts the screen in Turkish; summer time moves the times. */
    @Test
    public void sourceLanguageAndSummerTime() throws Exception {
        App.launch();
        String dhuhr = PrayersTimes.prayerEntries.get(0).ogle;
        Ayarlar screen = Robolectric.buildActivity(Ayarlar.class).setup().get();
        Ayarlar.LanguageSettings fragment = settings(screen);
        choose(fragment.findPreference("yaz_saat"), 2);
        ((NumberDialogPreference) fragment.findPreference("yaz_saat")).setValue(2);
        assertEquals("2 h", fragment.findPreference("yaz_saat").getSummary().toString());
        Activity main = App.launch();
        // Only the hour is shifted and the minutes are kept: with dhuhr "12:59" this gives 13 and
        // expects "13:59", one hour later after a summer time value of 2.
        int later = Integer.parseInt(dhuhr.substring(0, 2)) + 1;
        assertEquals(String.format("%02d", later) + dhuhr.substring(2), PrayersTimes.prayerEntries.get(0).ogle);
        // Choosing "1" as the calculation source is followed by two App.run steps, after which
        // exactly one stored entry is expected and the delete option must be visible.
        choose(fragment.calcPreference, "1");
        App.run(2);
        assertEquals(1, AdsHelper.loadVakitList(screen, 0, 0).size());
        assertTrue(fragment.deletePreference.isVisible());
        choose(fragment.languagePreference, "1");
        // A language change finishes this screen and starts it again; the started intent is taken
        // from the shadow and built, and the new screen's resources must give the Turkish title.
        assertTrue(screen.isFinishing());
        Intent again = shadowOf(screen).getNextStartedActivity();
        Ayarlar restarted = Robolectric.buildActivity(Ayarlar.class, again).setup().get();
        assertEquals(restarted.getString(R.string.menu_ayarlar), "Ayarlar");
    }

    /** Add a widget: the launcher places the widget and the app draws today's times on it. */
    @Test
    public void addWidgetDrawsThePlacedWidget() throws Exception {
        Application app = App.prepare();
        App.launch();
        Ayarlar screen = Robolectric.buildActivity(Ayarlar.class).setup().get();
        settings(screen).widgetPreference.performClick();
        App.run(2);
        // Robolectric only records service starts, so Start.startServices creates and starts the
        // ones the app requested before the widget's view is read.
        Start.startServices(app);
        App.run(2);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int[] ids = manager.getAppWidgetIds(new ComponentName(app, Widget_TRS.class));
        // Exactly one Widget_TRS must exist, so a second placement fails here.
        assertEquals(1, ids.length);
        View widget = shadowOf(manager).getViewFor(ids[0]);
        assertEquals(PrayersTimes.prayerEntries.get(0).yatsi, ((TextView) widget.findViewById(R.id.txt_yatsi_sum)).getText().toString());
    }

    /** A prayer's switch turns its reminder off; a tap on an active one opens its weekdays. */
    @Test
    public void reminderListSwitchesAndOpensWeekdays() throws Exception {
        Application app = App.prepare();
        App.launch();
        HatirlatmaAyarlari reminders = Robolectric.buildActivity(HatirlatmaAyarlari.class).setup().get();
        App.run(2);
        ListView list = reminders.findViewById(R.id.list);
        // Row 2 is checked against the reminder key "1021" and the Hatirlatma_Ogle alarm; getView
        // builds that row outside the list, and the same view takes the click and the switch.
        View dhuhr = list.getAdapter().getView(2, null, list);
        list.performItemClick(dhuhr, 2, 2);
        assertEquals(Bildirim_Gunler.class.getName(), shadowOf(reminders).getNextStartedActivity().getComponent().getClassName());
        ((SwitchCompat) dhuhr.findViewById(R.id.tg_acik_kap)).setChecked(false);
        App.run(2);
        // The default true means an unwritten key fails the check; the switch must have stored
        // false.
        assertFalse(app.getSharedPreferences("Settings", 0).getBoolean("1021", true));
        // re-armed through this screen (Robolectric keeps each context's alarms apart)
        assertNull(alarmOf(reminders, Hatirlatma_Ogle.class));
        // Only the switched prayer loses its alarm; another prayer's alarm stays armed.
        assertNotNull(alarmOf(reminders, com.melnetro.brodcast.Hatirlatma_Ikindi.class));
    }

    /** A weekday's switch turns the reminder off for that day, reset turns it on; a tap opens its alarm options. */
    @Test
    public void weekdaySwitchesAndOpensOptions() throws Exception {
        Application app = App.prepare();
        App.launch();
        Bildirim_Gunler.prayerId = 1021;
        Bildirim_Gunler days = Robolectric.buildActivity(Bildirim_Gunler.class).setup().get();
        App.run(2);
        ListView list = days.findViewById(R.id.list);
        // Row 1 is Tuesday here, and its row2 tap must pass index 1 on through
        // GelismisAyarlar.dayIndex.
        View tuesday = list.getAdapter().getView(1, null, list);
        tuesday.findViewById(R.id.row2).performClick();
        assertEquals(GelismisAyarlar.class.getName(), shadowOf(days).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, GelismisAyarlar.dayIndex);
        ((SwitchCompat) tuesday.findViewById(R.id.tg_acik_kap)).setChecked(false);
        assertFalse(days.isDayEnabled(1));
        // Settings → reset reminders switches the day back on
        Ayarlar.LanguageSettings fragment = settings(Robolectric.buildActivity(Ayarlar.class).setup().get());
        fragment.reminderEnabledPreference.performClick();
        // Reset asks for confirmation: the dialog held in settingsHelper has its positive button
        // pressed, and after App.run day 1 of the screen built earlier reads as enabled again.
        fragment.settingsHelper.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.run(1);
        assertTrue(days.isDayEnabled(1));
    }

    /** The alarm time option is stored for the prayer and day and moves its alarm. */
    @Test
    public void alarmOptionMovesTheAlarm() throws Exception {
        Application app = App.prepare();
        App.launch();
        String dhuhr = PrayersTimes.prayerEntries.get(0).ogle;
        GelismisAyarlar.prayerId = 1021;
        // The index comes from Hatirlatma_Ogle.getDayOfWeekIndex(), so the stored option and the
        // armed alarm are compared for one day index.
        GelismisAyarlar.dayIndex = Hatirlatma_Ogle.getDayOfWeekIndex();
        GelismisAyarlar options = Robolectric.buildActivity(GelismisAyarlar.class).setup().get();
        App.run(1);
        choose(((GelismisAyarlar.AlarmSettingsFragment) options.getSupportFragmentManager().findFragmentById(R.id.container)).alarmTimePref, "2");
        App.run(2);
        assertEquals(2, GelismisAyarlar.AlarmSettingsFragment.getAlarmTime(1021, app, GelismisAyarlar.dayIndex));
        // The expected alarm is dhuhr minus the minutes at index 2 of alarm_zamanlari_values: with
        // dhuhr "13:05" (785 minutes) and an entry of 10, minutes is 775 and the expected clock is
        // "12:55".
        int minutes = Integer.parseInt(dhuhr.substring(0, 2)) * 60 + Integer.parseInt(dhuhr.substring(3))
                - Integer.parseInt(app.getResources().getStringArray(R.array.alarm_zamanlari_values)[2]);
        assertEquals(String.format("%02d:%02d", minutes / 60, minutes % 60), clock(alarmOf(options, Hatirlatma_Ogle.class)));
    }
}
