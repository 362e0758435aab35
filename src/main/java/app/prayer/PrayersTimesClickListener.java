package app.prayer;

import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.p1_2;
import com.melnetro.fragment.PrayersTimes;

import java.util.Calendar;

import util.DateInfoProvider;

public final class PrayersTimesClickListener implements View.OnClickListener {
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
            case 0: {
                text = prayersTimes.duhrLabel.getText() + "\n" + prayersTimes.duhrTimeText.getText();
                SpannableStringBuilder str3 = new SpannableStringBuilder(text);
                str3.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), str3, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                text = prayersTimes.asrLabel.getText() + "\n" + prayersTimes.asrTimeText.getText();
                SpannableStringBuilder str4 = new SpannableStringBuilder(text);
                str4.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), str4, Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                text = prayersTimes.maghribLabel.getText() + "\n" + prayersTimes.maghribTimeText.getText();
                SpannableStringBuilder str5 = new SpannableStringBuilder(text);
                str5.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), str5, Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                text = prayersTimes.ishaaLabel.getText() + "\n" + prayersTimes.ishaaTimeText.getText();
                SpannableStringBuilder str2 = new SpannableStringBuilder(text);
                str2.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), str2, Toast.LENGTH_LONG).show();
                return;
            }
            case 4: {
                // today button
                prayersTimes.isKazaHighlighted = false;
                prayersTimes.shownYear = 0;
                prayersTimes.shownMonth = 0;
                prayersTimes.shownDay = 0;
                prayersTimes.disableButtons();
                prayersTimes.selectedIndex = 0;
                prayersTimes.currentDay = 0;
                prayersTimes.currentMonth = 0;
                prayersTimes.currentYear = 0;
                Calendar calendar = Calendar.getInstance();
                prayersTimes.currentYear = calendar.get(Calendar.YEAR);
                prayersTimes.currentMonth = calendar.get(Calendar.MONTH) + 1;
                prayersTimes.currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                String hijriDate = "";
                try {
                    DateInfoProvider dateInfo = new DateInfoProvider(prayersTimes.currentYear, prayersTimes.currentMonth, prayersTimes.currentDay);
                    hijriDate = dateInfo.formatDate(prayersTimes.context) + "\n" + dateInfo.formatDetails(prayersTimes.context);
                } catch (Exception e) {
                    // Ignore
                }
                new PrayersLoadTask(prayersTimes, 0).execute();
                prayersTimes.gregorianDateText.setText(new p1_2(Calendar.getInstance(), prayersTimes.getActivity()).e());
                prayersTimes.hijriDateText.setText(hijriDate);
                prayersTimes.isKazaHighlighted = false;
                return;
            }
            case 5: {
                // prev button
                prayersTimes.disableButtons();
                prayersTimes.selectedIndex--;
                Calendar prevCalendarGregorian = Calendar.getInstance();
                if (prayersTimes.shownYear > 0) {
                    prevCalendarGregorian.set(prayersTimes.shownYear, prayersTimes.shownMonth - 1, prayersTimes.shownDay);
                }
                prevCalendarGregorian.add(Calendar.DATE, prayersTimes.selectedIndex);
                prayersTimes.currentDay = 0;
                prayersTimes.currentMonth = 0;
                prayersTimes.currentYear = 0;
                prayersTimes.currentYear = prevCalendarGregorian.get(Calendar.YEAR);
                prayersTimes.currentMonth = prevCalendarGregorian.get(Calendar.MONTH) + 1;
                prayersTimes.currentDay = prevCalendarGregorian.get(Calendar.DAY_OF_MONTH);
                String hijriDate = "";
                try {
                    DateInfoProvider dateInfo = new DateInfoProvider(prayersTimes.currentYear, prayersTimes.currentMonth, prayersTimes.currentDay);
                    hijriDate = dateInfo.formatDate(prayersTimes.context) + "\n" + dateInfo.formatDetails(prayersTimes.context);
                } catch (Exception e) {
                    // Ignore
                }
                int targetYear = prayersTimes.calendar.get(Calendar.YEAR);
                int targetMonth = prayersTimes.calendar.get(Calendar.MONTH) + 1;
                int targetDay = prayersTimes.calendar.get(Calendar.DAY_OF_MONTH);
                long currentDateVal = Long.parseLong(String.valueOf(prayersTimes.currentYear) + PrayersTimes.padTwoDigits(String.valueOf(prayersTimes.currentMonth)) + PrayersTimes.padTwoDigits(String.valueOf(prayersTimes.currentDay)));
                long targetDateVal = Long.parseLong(String.valueOf(targetYear) + PrayersTimes.padTwoDigits(String.valueOf(targetMonth)) + PrayersTimes.padTwoDigits(String.valueOf(targetDay)));
                if (currentDateVal == targetDateVal) {
                    prayersTimes.isKazaHighlighted = false;
                } else {
                    prayersTimes.isKazaHighlighted = true;
                }
                new PrayersLoadTask(prayersTimes, 0).execute();
                prayersTimes.gregorianDateText.setText(new p1_2(prevCalendarGregorian, prayersTimes.getActivity()).e());
                prayersTimes.hijriDateText.setText(hijriDate);
                return;
            }
            case 6: {
                // next button
                prayersTimes.disableButtons();
                prayersTimes.selectedIndex++;
                String hijriMoon;
                Calendar nextCalendarGregorian = Calendar.getInstance();
                if (prayersTimes.shownYear > 0) {
                    nextCalendarGregorian.set(prayersTimes.shownYear, prayersTimes.shownMonth - 1, prayersTimes.shownDay);
                }
                nextCalendarGregorian.add(Calendar.DATE, prayersTimes.selectedIndex);
                prayersTimes.currentDay = 0;
                prayersTimes.currentMonth = 0;
                prayersTimes.currentYear = 0;
                prayersTimes.currentYear = nextCalendarGregorian.get(Calendar.YEAR);
                prayersTimes.currentMonth = nextCalendarGregorian.get(Calendar.MONTH) + 1;
                prayersTimes.currentDay = nextCalendarGregorian.get(Calendar.DAY_OF_MONTH);
                hijriMoon = "";
                int targetYear = prayersTimes.calendar.get(java.util.Calendar.YEAR);
                int targetMonth = prayersTimes.calendar.get(java.util.Calendar.MONTH) + 1;
                int targetDay = prayersTimes.calendar.get(java.util.Calendar.DAY_OF_MONTH);
                try {
                    DateInfoProvider dateInfo = new DateInfoProvider(prayersTimes.currentYear, prayersTimes.currentMonth, prayersTimes.currentDay);
                    hijriMoon = dateInfo.formatDate(prayersTimes.context) + "\n" + dateInfo.formatDetails(prayersTimes.context);
                } catch (Exception e) {
                    // Ignore
                }
                long currentDateVal = Long.parseLong(String.valueOf(prayersTimes.currentYear) + PrayersTimes.padTwoDigits(String.valueOf(prayersTimes.currentMonth)) + PrayersTimes.padTwoDigits(String.valueOf(prayersTimes.currentDay)));
                long targetDateVal = Long.parseLong(String.valueOf(targetYear) + PrayersTimes.padTwoDigits(String.valueOf(targetMonth)) + PrayersTimes.padTwoDigits(String.valueOf(targetDay)));
                if (currentDateVal == targetDateVal) {
                    prayersTimes.isKazaHighlighted = false;
                } else {
                    prayersTimes.isKazaHighlighted = true;
                }
                new PrayersLoadTask(prayersTimes, 0).execute();
                prayersTimes.gregorianDateText.setText(new p1_2(nextCalendarGregorian, prayersTimes.getActivity()).e());
                prayersTimes.hijriDateText.setText(hijriMoon);
                return;
            }
            case 7: {
                text = prayersTimes.fajrLabel.getText() + "\n" + prayersTimes.fajrTimeText.getText();
                SpannableStringBuilder str2 = new SpannableStringBuilder(text);
                str2.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), str2, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                text = prayersTimes.shoroukLabel.getText() + "\n" + prayersTimes.shoroukTimeText.getText();
                SpannableStringBuilder str6 = new SpannableStringBuilder(text);
                str6.setSpan(new RelativeSizeSpan(4.5F), 0, text.length(), 0);
                Toast.makeText(prayersTimes.getActivity(), str6, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
