package app.prayer;

import android.app.Dialog;

import androidx.appcompat.widget.z3_2;

import com.melnetro.activty.MainActivity;
import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;

import app.util.AdsHelper;

import java.util.ArrayList;

import task.BackgroundTask;

public final class PrayersLoadTask extends BackgroundTask {
    public final int mode;
    public final PrayersTimes prayersTimes;

    public PrayersLoadTask(PrayersTimes prayersTimes, int mode) {
        super();
        this.mode = mode;
        this.prayersTimes = prayersTimes;
    }

    @Override
    public final void doInBackground(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                loadData();
                return;
            default:
                loadData();
                return;
        }
    }

    public final String loadData() {
        int token = this.mode;
        PrayersTimes prayersTimes = this.prayersTimes;
        switch (token) {
            case 0:
                PrayersTimes.prayerList = new ArrayList<>();
                if (prayersTimes.timesSource == 0) {
                    PrayersTimes.prayerList = z3_2.a(prayersTimes.context, prayersTimes.cityCode, prayersTimes.smValue, prayersTimes.longitude, prayersTimes.latitude, 1, prayersTimes.calculationMethod, prayersTimes.currentDay, prayersTimes.currentMonth, prayersTimes.currentYear, prayersTimes.firstFactor, prayersTimes.secondFactor, prayersTimes.thirdFactor, prayersTimes.fourthFactor, prayersTimes.fifthFactor, prayersTimes.orientations1, prayersTimes.seventhFactor);
                } else {
                    boolean z = MainActivity.restartPending;
                    String str = AdsHelper.padTwoDigits(String.valueOf(prayersTimes.currentDay));
                    String str2 = AdsHelper.padTwoDigits(String.valueOf(prayersTimes.currentMonth));
                    String str3 = prayersTimes.currentYear + str2 + str;
                    long token2 = Long.parseLong(str3);
                    PrayersTimes.prayerList = AdsHelper.getPrayerTimes(prayersTimes.context, token2, 0);
                }
                PrayersTimes.todayTimes = new int[6];
                PrayersTimes.savedTimes = new int[6];
                if (PrayersTimes.prayerList.size() > 0) {
                    PrayersTimes.savedTimes[0] = PrayersTimes.prayerList.get(0).imsakMinutes;
                    PrayersTimes.savedTimes[1] = PrayersTimes.prayerList.get(0).gunesMinutes;
                    PrayersTimes.savedTimes[2] = PrayersTimes.prayerList.get(0).ogleMinutes;
                    PrayersTimes.savedTimes[3] = PrayersTimes.prayerList.get(0).ikindiMinutes;
                    PrayersTimes.savedTimes[4] = PrayersTimes.prayerList.get(0).aksamMinutes;
                    PrayersTimes.savedTimes[5] = PrayersTimes.prayerList.get(0).yatsiMinutes;
                    PrayersTimes.todayTimes = PrayersTimes.savedTimes;
                }
                return null;
            default:
                AdsHelper.refreshPrayerTimes(prayersTimes.context, true);
                return null;
        }
    }

    public final void updateViews() {
        int token = this.mode;
        PrayersTimes prayersTimes = this.prayersTimes;
        switch (token) {
            case 0:
                if (PrayersTimes.prayerList.size() > 0) {
                    prayersTimes.fajrTimeText.setText(String.valueOf(PrayersTimes.prayerList.get(0).imsak));
                    prayersTimes.shoroukTimeText.setText(String.valueOf(PrayersTimes.prayerList.get(0).gunes));
                    prayersTimes.duhrTimeText.setText(String.valueOf(PrayersTimes.prayerList.get(0).ogle));
                    prayersTimes.asrTimeText.setText(String.valueOf(PrayersTimes.prayerList.get(0).ikindi));
                    prayersTimes.maghribTimeText.setText(String.valueOf(PrayersTimes.prayerList.get(0).aksam));
                    prayersTimes.ishaaTimeText.setText(String.valueOf(PrayersTimes.prayerList.get(0).yatsi));
                } else {
                    prayersTimes.fajrTimeText.setText("");
                    prayersTimes.shoroukTimeText.setText("");
                    prayersTimes.duhrTimeText.setText("");
                    prayersTimes.asrTimeText.setText("");
                    prayersTimes.maghribTimeText.setText("");
                    prayersTimes.ishaaTimeText.setText("");
                    prayersTimes.remainingToText.setText(prayersTimes.getResources().getString(R.string.no_data));
                }
                prayersTimes.selectButton.setEnabled(true);
                prayersTimes.backButton.setEnabled(true);
                prayersTimes.forwardButton.setEnabled(true);
                prayersTimes.dialog.dismiss();
                return;
            default:
                prayersTimes.secondDialog.dismiss();
                new PrayersLoadTask(prayersTimes, 0).execute();
                return;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                updateViews();
                return;
            default:
                updateViews();
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        int token = this.mode;
        PrayersTimes prayersTimes = this.prayersTimes;
        switch (token) {
            case 0:
                Dialog dialog = new Dialog(prayersTimes.context, R.style.TransparentProgressDialog);
                prayersTimes.dialog = dialog;
                dialog.getWindow().requestFeature(1);
                prayersTimes.dialog.setContentView(R.layout.progressbar_handler);
                prayersTimes.dialog.setCancelable(false);
                prayersTimes.dialog.setCanceledOnTouchOutside(true);
                prayersTimes.dialog.show();
                return;
            default:
                Dialog dialog1 = new Dialog(prayersTimes.context, R.style.TransparentProgressDialog);
                prayersTimes.secondDialog = dialog1;
                dialog1.getWindow().requestFeature(1);
                prayersTimes.secondDialog.setContentView(R.layout.progressbar_handler);
                prayersTimes.secondDialog.setCancelable(false);
                prayersTimes.secondDialog.setCanceledOnTouchOutside(true);
                prayersTimes.secondDialog.show();
                return;
        }
    }

    @Override
    public final void onCancelled() {
    }
}
