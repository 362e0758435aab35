/*
 * Handles taps on the PrayersTimes screen, with the action given at construction choosing the
 * behaviour. A tap on a prayer row shows a long toast with that row's label and time at 4.5 times
 * the normal text size. The today, previous and next actions change the shown day. Each sets
 * calendarYear/Month/Day, works out highlightDisabled against the reference calendar, starts a
 * mode-0 PrayersLoadTask and updates the Gregorian and Hijri labels. Previous and next step
 * dayOffset from a base date: the date last picked if lastHour is above zero, otherwise the
 * current date.
 */
package app.prayer;

import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import app.util.GregorianDate;
import com.melnetro.fragment.PrayersTimes;

import java.util.Calendar;

import util.DateInfoProvider;

public final class PrayersTimesClickListener implements View.OnClickListener {
    /**
     * action selects the case in onClick: 4, 5 and 6 are today, previous and next, and every other
     * code shows a prayer time.
     */
    public final int action;
    public final PrayersTimes prayersTimes;

    public PrayersTimesClickListener(PrayersTimes prayersTimes, int action) {
        this.action = action;
        this.prayersTimes = prayersTimes;
    }

    @Override
    public final void onClick(View view) {
        int token = this.action;
        String text = "";
        PrayersTimes prayersTimes = this.prayersTimes;
        switch (token) {
            // Actions 0 to 3 show duhr, asr, maghrib and ishaa, 7 shows fajr, and any other
            // unlisted value shows shorouk.
            case 0: {
                text = prayersTimes.duhrLabel.getText() + "\n" + prayersTimes.duhrTimeView.getText();
                SpannableStringBuilder message = new SpannableStringBuilder(text);
                // The span covers the whole text, so both the label line and the time line are
                // enlarged.
                message.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                text = prayersTimes.asrLabel.getText() + "\n" + prayersTimes.asrTimeView.getText();
                SpannableStringBuilder message = new SpannableStringBuilder(text);
                message.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                text = prayersTimes.maghribLabel.getText() + "\n" + prayersTimes.maghribTimeView.getText();
                SpannableStringBuilder message = new SpannableStringBuilder(text);
                message.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                text = prayersTimes.ishaaLabel.getText() + "\n" + prayersTimes.ishaaTimeView.getText();
                SpannableStringBuilder message = new SpannableStringBuilder(text);
                message.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            }
            case 4: {
                // today button
                prayersTimes.highlightDisabled = false;
                // Zeroing lastHour drops any picked date, so later prev/next steps count from the
                // current date again.
                prayersTimes.lastHour = 0;
                prayersTimes.lastMinute = 0;
                prayersTimes.lastSecond = 0;
                prayersTimes.disableButtons();
                prayersTimes.dayOffset = 0;
                prayersTimes.calendarDay = 0;
                prayersTimes.calendarMonth = 0;
                prayersTimes.calendarYear = 0;
                Calendar calendar = Calendar.getInstance();
                prayersTimes.calendarYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so one is added to match the 1 to 12 month given
                // to the loader and DateInfoProvider.
                prayersTimes.calendarMonth = calendar.get(Calendar.MONTH) + 1;
                prayersTimes.calendarDay = calendar.get(Calendar.DAY_OF_MONTH);
                String hijriDate = "";
                try {
                    DateInfoProvider dateInfo = new DateInfoProvider(prayersTimes.calendarYear, prayersTimes.calendarMonth, prayersTimes.calendarDay);
                    // If DateInfoProvider fails, the Hijri label gets an empty string instead of
                    // the tap being aborted.
                    hijriDate = dateInfo.getFirstLine(prayersTimes.context) + "\n" + dateInfo.getSecondLine(prayersTimes.context);
                } catch (Exception e) {
                    // Ignore
                }
                // The calendar fields are set before execute because the task's loadData reads
                // them to pick the day.
                new PrayersLoadTask(prayersTimes, 0).execute();
                prayersTimes.gregorianDateText.setText(new GregorianDate(Calendar.getInstance(), prayersTimes.getActivity()).format());
                prayersTimes.hijriDateText.setText(hijriDate);
                // highlightDisabled stays false both before and after the load starts, since the
                // shown day is today.
                prayersTimes.highlightDisabled = false;
                return;
            }
            case 5: {
                // prev button
                prayersTimes.disableButtons();
                // The buttons turned off here are re-enabled by the mode-0 task's updateViews once
                // the day is loaded.
                prayersTimes.dayOffset--;
                Calendar prevCalendarGregorian = Calendar.getInstance();
                if (prayersTimes.lastHour > 0) {
                    // Take a picked date of 2024-03-01 (lastHour 2024, lastMinute 3, lastSecond 1)
                    // with dayOffset now -1. This sets 1 March (month index 2), and adding -1 day
                    // gives 29 February 2024. Without a picked date the base is the current date.
                    prevCalendarGregorian.set(prayersTimes.lastHour, prayersTimes.lastMinute - 1, prayersTimes.lastSecond);
                }
                // dayOffset holds the total steps from the base date, so each tap recomputes the
                // day from the base rather than from the shown day. Calendar.add rolls across
                // month and year ends.
                prevCalendarGregorian.add(Calendar.DATE, prayersTimes.dayOffset);
                prayersTimes.calendarDay = 0;
                prayersTimes.calendarMonth = 0;
                prayersTimes.calendarYear = 0;
                prayersTimes.calendarYear = prevCalendarGregorian.get(Calendar.YEAR);
                prayersTimes.calendarMonth = prevCalendarGregorian.get(Calendar.MONTH) + 1;
                prayersTimes.calendarDay = prevCalendarGregorian.get(Calendar.DAY_OF_MONTH);
                // An exception from DateInfoProvider leaves the Hijri label empty.
                String hijriDate = "";
                try {
                    DateInfoProvider dateInfo = new DateInfoProvider(prayersTimes.calendarYear, prayersTimes.calendarMonth, prayersTimes.calendarDay);
                    hijriDate = dateInfo.getFirstLine(prayersTimes.context) + "\n" + dateInfo.getSecondLine(prayersTimes.context);
                } catch (Exception e) {
                    // Ignore
                }
                // prayersTimes.calendar is the reference day for highlighting; one is added to its
                // zero-based month to match calendarMonth.
                int targetYear = prayersTimes.calendar.get(Calendar.YEAR);
                int targetMonth = prayersTimes.calendar.get(Calendar.MONTH) + 1;
                int targetDay = prayersTimes.calendar.get(Calendar.DAY_OF_MONTH);
                // Both dates become yyyymmdd numbers: 2024, 2, 29 gives 20240229 when the padding
                // helper turns 2 into 02. Highlighting stays on only when the two numbers are
                // equal, that is, when the shown day is the reference day.
                long currentDateVal = Long.parseLong(String.valueOf(prayersTimes.calendarYear) + PrayersTimes.padTwoDigits(String.valueOf(prayersTimes.calendarMonth)) + PrayersTimes.padTwoDigits(String.valueOf(prayersTimes.calendarDay)));
                long targetDateVal = Long.parseLong(String.valueOf(targetYear) + PrayersTimes.padTwoDigits(String.valueOf(targetMonth)) + PrayersTimes.padTwoDigits(String.valueOf(targetDay)));
                if (currentDateVal == targetDateVal) {
                    prayersTimes.highlightDisabled = false;
                } else {
                    prayersTimes.highlightDisabled = true;
                }
                new PrayersLoadTask(prayersTimes, 0).execute();
                prayersTimes.gregorianDateText.setText(new GregorianDate(prevCalendarGregorian, prayersTimes.getActivity()).format());
                prayersTimes.hijriDateText.setText(hijriDate);
                return;
            }
            case 6: {
                // next button
                prayersTimes.disableButtons();
                // Same steps as previous, with the offset increased. From a picked base of
                // 2024-12-31, an offset of 1 gives 1 January 2025.
                prayersTimes.dayOffset++;
                String hijriMoon;
                Calendar nextCalendarGregorian = Calendar.getInstance();
                if (prayersTimes.lastHour > 0) {
                    nextCalendarGregorian.set(prayersTimes.lastHour, prayersTimes.lastMinute - 1, prayersTimes.lastSecond);
                }
                nextCalendarGregorian.add(Calendar.DATE, prayersTimes.dayOffset);
                prayersTimes.calendarDay = 0;
                prayersTimes.calendarMonth = 0;
                prayersTimes.calendarYear = 0;
                prayersTimes.calendarYear = nextCalendarGregorian.get(Calendar.YEAR);
                prayersTimes.calendarMonth = nextCalendarGregorian.get(Calendar.MONTH) + 1;
                prayersTimes.calendarDay = nextCalendarGregorian.get(Calendar.DAY_OF_MONTH);
                hijriMoon = "";
                int targetYear = prayersTimes.calendar.get(java.util.Calendar.YEAR);
                int targetMonth = prayersTimes.calendar.get(java.util.Calendar.MONTH) + 1;
                int targetDay = prayersTimes.calendar.get(java.util.Calendar.DAY_OF_MONTH);
                try {
                    DateInfoProvider dateInfo = new DateInfoProvider(prayersTimes.calendarYear, prayersTimes.calendarMonth, prayersTimes.calendarDay);
                    hijriMoon = dateInfo.getFirstLine(prayersTimes.context) + "\n" + dateInfo.getSecondLine(prayersTimes.context);
                } catch (Exception e) {
                    // Ignore
                }
                long currentDateVal = Long.parseLong(String.valueOf(prayersTimes.calendarYear) + PrayersTimes.padTwoDigits(String.valueOf(prayersTimes.calendarMonth)) + PrayersTimes.padTwoDigits(String.valueOf(prayersTimes.calendarDay)));
                long targetDateVal = Long.parseLong(String.valueOf(targetYear) + PrayersTimes.padTwoDigits(String.valueOf(targetMonth)) + PrayersTimes.padTwoDigits(String.valueOf(targetDay)));
                if (currentDateVal == targetDateVal) {
                    prayersTimes.highlightDisabled = false;
                } else {
                    prayersTimes.highlightDisabled = true;
                }
                new PrayersLoadTask(prayersTimes, 0).execute();
                // The label is formatted from the stepped calendar itself, the same date the
                // calendar fields were taken from.
                prayersTimes.gregorianDateText.setText(new GregorianDate(nextCalendarGregorian, prayersTimes.getActivity()).format());
                prayersTimes.hijriDateText.setText(hijriMoon);
                return;
            }
            case 7: {
                text = prayersTimes.fajrLabel.getText() + "\n" + prayersTimes.fajrTimeView.getText();
                SpannableStringBuilder message = new SpannableStringBuilder(text);
                message.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                // Default covers every action code not listed above, including any value above 7.
                text = prayersTimes.shoroukLabel.getText() + "\n" + prayersTimes.shoroukTimeView.getText();
                SpannableStringBuilder message = new SpannableStringBuilder(text);
                message.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
