package app.prayer;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.melnetro.activty.Bildirim_Gunler;
import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;

public final class PrayersTimesLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final PrayersTimes prayersTimes;

    public PrayersTimesLongClickListener(PrayersTimes prayersTimes, int action) {
        this.action = action;
        this.prayersTimes = prayersTimes;
    }

    @Override
    public final boolean onLongClick(View view) {
        int token = this.action;
        PrayersTimes prayersTimes = this.prayersTimes;
        switch (token) {
            case 0:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1021)) {
                    Bildirim_Gunler.alarmId = 1021;
                    Intent intent1 = new Intent(prayersTimes.i(), Bildirim_Gunler.class);
                    prayersTimes.V(intent1);
                    return false;
                }
                return false;
            case 1:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1022)) {
                    Bildirim_Gunler.alarmId = 1022;
                    Intent intent2 = new Intent(prayersTimes.i(), Bildirim_Gunler.class);
                    prayersTimes.V(intent2);
                    return false;
                }
                return false;
            case 2:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1023)) {
                    Bildirim_Gunler.alarmId = 1023;
                    Intent intent3 = new Intent(prayersTimes.i(), Bildirim_Gunler.class);
                    prayersTimes.V(intent3);
                    return false;
                }
                return false;
            case 3:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1024)) {
                    Bildirim_Gunler.alarmId = 1024;
                    Intent intent4 = new Intent(prayersTimes.i(), Bildirim_Gunler.class);
                    prayersTimes.V(intent4);
                    return false;
                }
                return false;
            case 4: {
                if (prayersTimes.calendarYear > 0) {
                    prayersTimes.currentYear = prayersTimes.calendarYear;
                    prayersTimes.currentMonth = prayersTimes.calendarMonth - 1;
                    prayersTimes.currentDay = prayersTimes.calendarDay;
                }
                DatePickerDialog picker = new DatePickerDialog(prayersTimes.i(), prayersTimes.prayerHandler, prayersTimes.currentYear, prayersTimes.currentMonth, prayersTimes.currentDay);
                picker.setButton(DialogInterface.BUTTON_POSITIVE, prayersTimes.o().getString(R.string.dialog_tarih_sec), picker);
                picker.setButton(DialogInterface.BUTTON_NEGATIVE, prayersTimes.o().getString(R.string.dialog_tarih_iptal), picker);
                picker.show();
                return false;
            }
            case 5:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1025)) {
                    Bildirim_Gunler.alarmId = 1025;
                    Intent intent5 = new Intent(prayersTimes.i(), Bildirim_Gunler.class);
                    prayersTimes.V(intent5);
                    return false;
                }
                return false;
            default:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1020)) {
                    Bildirim_Gunler.alarmId = 1020;
                    Intent intent0 = new Intent(prayersTimes.i(), Bildirim_Gunler.class);
                    prayersTimes.V(intent0);
                    return false;
                }
                return false;
        }
    }
}
