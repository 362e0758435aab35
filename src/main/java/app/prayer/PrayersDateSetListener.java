/*
 * Handles a date chosen in a date picker. It stores the date on the shared PrayersTimes object
 * both as the shown day and as the base that prev/next navigation counts from, then shows its
 * Gregorian and Hijri text. It also starts a mode-0 PrayersLoadTask to load that day's times.
 */
package app.prayer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.GregorianDate;
import com.melnetro.fragment.PrayersTimes;

import java.util.Calendar;

import util.DateInfoProvider;

public final class PrayersDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PrayersTimes prayersTimes;

    public PrayersDateSetListener(PrayersTimes prayersTimes) {
        this.prayersTimes = prayersTimes;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker passes a zero-based month (0 for January), while the calendar fields on
        // PrayersTimes hold 1 to 12.
        int targetMonth = month + 1;
        PrayersTimes prayersTimes = this.prayersTimes;
        prayersTimes.disableButtons();
        // lastHour, lastMinute and lastSecond keep the picked year, 1-based month and day. The
        // prev/next handlers use them as their base date whenever lastHour is above zero, and
        // dayOffset is reset to 0 so that base day is itself the one shown.
        prayersTimes.lastHour = year;
        prayersTimes.lastMinute = targetMonth;
        prayersTimes.lastSecond = day;
        prayersTimes.dayOffset = 0;
        prayersTimes.calendarDay = day;
        prayersTimes.calendarMonth = targetMonth;
        prayersTimes.calendarYear = year;
        // If DateInfoProvider throws, the Hijri label is set to this empty string.
        String hijriDate = "";
        try {
            DateInfoProvider dateInfo = new DateInfoProvider(year, targetMonth, day);
            hijriDate = dateInfo.getFirstLine(prayersTimes.context) + "\n" + dateInfo.getSecondLine(prayersTimes.context);
        } catch (Exception e) {
            // Ignore
        }
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.set(prayersTimes.calendarYear, prayersTimes.calendarMonth - 1, prayersTimes.calendarDay);
        new PrayersLoadTask(prayersTimes, 0).execute();
        prayersTimes.gregorianDateText.setText(new GregorianDate(currentCalendar, prayersTimes.getActivity()).format());
        prayersTimes.hijriDateText.setText(hijriDate);
        // as on the prev and next buttons, only today's times are marked and counted down
        prayersTimes.highlightDisabled = year != prayersTimes.calendar.get(Calendar.YEAR) || month != prayersTimes.calendar.get(Calendar.MONTH) || day != prayersTimes.calendar.get(Calendar.DAY_OF_MONTH);
    }
}
