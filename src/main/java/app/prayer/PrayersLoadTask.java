package app.prayer;

import android.app.Dialog;

import androidx.appcompat.widget.z3_2;

import com.melnetro.activty.MainActivity;
import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;

import app.util.AdsHelper;

import java.util.ArrayList;

import util.BackgroundTask;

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
                PrayersTimes.prayerEntries = new ArrayList<>();
                if (prayersTimes.calculationMode == 0) {
                    PrayersTimes.prayerEntries = z3_2.a(prayersTimes.appContext, prayersTimes.countryCode, prayersTimes.timeAdjustment, prayersTimes.longitude, prayersTimes.latitude, 1, prayersTimes.asrMethod, prayersTimes.calendarDay, prayersTimes.calendarMonth, prayersTimes.calendarYear, prayersTimes.fajrAngle, prayersTimes.dhuhrOffset, prayersTimes.asrAngle, prayersTimes.maghribAngle, prayersTimes.sunriseAngle, prayersTimes.ishaaAngle, prayersTimes.midnightAngle);
                } else {
                    boolean z = MainActivity.restartPending;
                    String str = AdsHelper.padTwoDigits(String.valueOf(prayersTimes.calendarDay));
                    String str2 = AdsHelper.padTwoDigits(String.valueOf(prayersTimes.calendarMonth));
                    String str3 = prayersTimes.calendarYear + str2 + str;
                    long token2 = Long.parseLong(str3);
                    PrayersTimes.prayerEntries = AdsHelper.getPrayerTimes(prayersTimes.appContext, token2, 0);
                }
                PrayersTimes.prayerMinutes = new int[6];
                PrayersTimes.backupPrayerTimes = new int[6];
                if (PrayersTimes.prayerEntries.size() > 0) {
                    PrayersTimes.backupPrayerTimes[0] = PrayersTimes.prayerEntries.get(0).fajrMinutes;
                    PrayersTimes.backupPrayerTimes[1] = PrayersTimes.prayerEntries.get(0).shoroukMinutes;
                    PrayersTimes.backupPrayerTimes[2] = PrayersTimes.prayerEntries.get(0).duhrMinutes;
                    PrayersTimes.backupPrayerTimes[3] = PrayersTimes.prayerEntries.get(0).asrMinutes;
                    PrayersTimes.backupPrayerTimes[4] = PrayersTimes.prayerEntries.get(0).maghribMinutes;
                    PrayersTimes.backupPrayerTimes[5] = PrayersTimes.prayerEntries.get(0).ishaaMinutes;
                    PrayersTimes.prayerMinutes = PrayersTimes.backupPrayerTimes;
                }
                return null;
            default:
                AdsHelper.refreshPrayerTimes(prayersTimes.appContext, true);
                return null;
        }
    }

    public final void updateViews() {
        int token = this.mode;
        PrayersTimes prayersTimes = this.prayersTimes;
        switch (token) {
            case 0:
                if (PrayersTimes.prayerEntries.size() > 0) {
                    prayersTimes.fajrTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).fajrTime));
                    prayersTimes.shoroukTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).shoroukTime));
                    prayersTimes.duhrTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).duhrTime));
                    prayersTimes.asrTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).asrTime));
                    prayersTimes.maghribTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).maghribTime));
                    prayersTimes.ishaaTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).ishaaTime));
                } else {
                    prayersTimes.fajrTimeView.setText("");
                    prayersTimes.shoroukTimeView.setText("");
                    prayersTimes.duhrTimeView.setText("");
                    prayersTimes.asrTimeView.setText("");
                    prayersTimes.maghribTimeView.setText("");
                    prayersTimes.ishaaTimeView.setText("");
                    prayersTimes.remainingToView.setText(prayersTimes.o().getString(R.string.no_data));
                }
                prayersTimes.selectButton.setEnabled(true);
                prayersTimes.backButton.setEnabled(true);
                prayersTimes.forwardButton.setEnabled(true);
                prayersTimes.settingsDialog.dismiss();
                return;
            default:
                prayersTimes.infoDialog.dismiss();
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
                Dialog dialog = new Dialog(prayersTimes.appContext, R.style.TransparentProgressDialog);
                prayersTimes.settingsDialog = dialog;
                dialog.getWindow().requestFeature(1);
                prayersTimes.settingsDialog.setContentView(R.layout.progressbar_handler);
                prayersTimes.settingsDialog.setCancelable(false);
                prayersTimes.settingsDialog.setCanceledOnTouchOutside(true);
                prayersTimes.settingsDialog.show();
                return;
            default:
                Dialog dialog1 = new Dialog(prayersTimes.appContext, R.style.TransparentProgressDialog);
                prayersTimes.infoDialog = dialog1;
                dialog1.getWindow().requestFeature(1);
                prayersTimes.infoDialog.setContentView(R.layout.progressbar_handler);
                prayersTimes.infoDialog.setCancelable(false);
                prayersTimes.infoDialog.setCanceledOnTouchOutside(true);
                prayersTimes.infoDialog.show();
                return;
        }
    }

    @Override
    public final void onCancelled() {
    }
}
