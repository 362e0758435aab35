/*
 * Handles long presses on the PrayersTimes screen by action code. For a prayer row it checks
 * PrayersTimes.isPrayerAlarmOn with that row's id. When the check holds, it stores the id in the
 * static Bildirim_Gunler.prayerId and opens that activity. Action 4 instead opens a date picker
 * preset to the shown day, and its result goes to dateSetListener.
 */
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
                // Action codes map to ids as follows: 0 to 1021, 1 to 1022, 2 to 1023, 3 to 1024,
                // 5 to 1025, and any other value to 1020.
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1021)) {
                    // The id is passed through a static field set before startActivity; the Intent
                    // itself carries no extras.
                    Bildirim_Gunler.prayerId = 1021;
                    Intent intent1 = new Intent(prayersTimes.getActivity(), Bildirim_Gunler.class);
                    prayersTimes.startActivity(intent1);
                    // Returning false leaves the long press unconsumed. On Android, a click
                    // listener on the same view can then still run when the finger is lifted.
                    return false;
                }
                return false;
            case 1:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1022)) {
                    Bildirim_Gunler.prayerId = 1022;
                    Intent intent2 = new Intent(prayersTimes.getActivity(), Bildirim_Gunler.class);
                    prayersTimes.startActivity(intent2);
                    return false;
                }
                return false;
            case 2:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1023)) {
                    Bildirim_Gunler.prayerId = 1023;
                    Intent intent3 = new Intent(prayersTimes.getActivity(), Bildirim_Gunler.class);
                    prayersTimes.startActivity(intent3);
                    return false;
                }
                return false;
            case 3:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1024)) {
                    Bildirim_Gunler.prayerId = 1024;
                    Intent intent4 = new Intent(prayersTimes.getActivity(), Bildirim_Gunler.class);
                    prayersTimes.startActivity(intent4);
                    return false;
                }
                return false;
            case 4: {
                // calendarYear above zero means a day has been shown, so the picker opens on that
                // day. Its month is turned back to zero-based, as DatePickerDialog expects.
                // Otherwise todayYear, todayMonth and todayDay are used as they stand.
                if (prayersTimes.calendarYear > 0) {
                    prayersTimes.todayYear = prayersTimes.calendarYear;
                    prayersTimes.todayMonth = prayersTimes.calendarMonth - 1;
                    prayersTimes.todayDay = prayersTimes.calendarDay;
                }
                DatePickerDialog picker = new DatePickerDialog(prayersTimes.getActivity(), prayersTimes.dateSetListener, prayersTimes.todayYear, prayersTimes.todayMonth, prayersTimes.todayDay);
                // The picker is its own button listener, so the positive button reports the date
                // to dateSetListener and the negative button cancels the dialog. The button labels
                // come from string resources.
                picker.setButton(DialogInterface.BUTTON_POSITIVE, prayersTimes.getResources().getString(R.string.dialog_tarih_sec), picker);
                picker.setButton(DialogInterface.BUTTON_NEGATIVE, prayersTimes.getResources().getString(R.string.dialog_tarih_iptal), picker);
                picker.show();
                // Returning true consumes this long press.
                return true;
            }
            case 5:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1025)) {
                    Bildirim_Gunler.prayerId = 1025;
                    Intent intent5 = new Intent(prayersTimes.getActivity(), Bildirim_Gunler.class);
                    prayersTimes.startActivity(intent5);
                    return false;
                }
                return false;
            default:
                if (PrayersTimes.isPrayerAlarmOn(prayersTimes, 1020)) {
                    Bildirim_Gunler.prayerId = 1020;
                    Intent intent0 = new Intent(prayersTimes.getActivity(), Bildirim_Gunler.class);
                    prayersTimes.startActivity(intent0);
                    return false;
                }
                return false;
        }
    }
}
