/*
 * Loads and shows one day's prayer times for PrayersTimes, or fetches fresh times and then
 * reloads. The mode given at construction picks the branch in every hook. Mode 0 opens
 * settingsDialog, fills the static prayerEntries, todayTimes and backupPrayerTimes for
 * calendarDay/Month/Year, writes the six time views and closes that dialog. Any other mode opens
 * infoDialog, fetches times, closes infoDialog and starts a fresh mode-0 task. Callers must set
 * the calendar fields before execute, because loadData reads them.
 */
package app.prayer;

import android.app.Dialog;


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
        // Both branches call loadData, which switches on mode itself; its null result is
        // discarded.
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
                // Source 0 computes the times from the stored location, method and factor
                // settings. Any other source reads a stored list by a date key.
                if (prayersTimes.timesSource == 0) {
                    PrayersTimes.prayerEntries = PrayerTimesCalculator.calculate(prayersTimes.context, prayersTimes.cityCode, prayersTimes.smValue, prayersTimes.longitude, prayersTimes.latitude, 1, prayersTimes.calculationMethod, prayersTimes.calendarDay, prayersTimes.calendarMonth, prayersTimes.calendarYear, prayersTimes.firstFactor, prayersTimes.secondFactor, prayersTimes.thirdFactor, prayersTimes.fourthFactor, prayersTimes.fifthFactor, prayersTimes.orientations1, prayersTimes.seventhFactor);
                } else {
                    String day = AdsHelper.padLeadingZero(String.valueOf(prayersTimes.calendarDay));
                    String month = AdsHelper.padLeadingZero(String.valueOf(prayersTimes.calendarMonth));
                    // The year text is followed by the padded month and day text and parsed as a
                    // long key. When the padded texts are 12 and 25 in 2024, the key is 20241225.
                    String dateText = prayersTimes.calendarYear + month + day;
                    long token2 = Long.parseLong(dateText);
                    PrayersTimes.prayerEntries = AdsHelper.loadVakitList(prayersTimes.context, token2, 0);
                }
                // Both arrays start as six zeros. With no entries they stay zero and remain two
                // separate arrays.
                PrayersTimes.todayTimes = new int[6];
                PrayersTimes.backupPrayerTimes = new int[6];
                if (PrayersTimes.prayerEntries.size() > 0) {
                    PrayersTimes.backupPrayerTimes[0] = PrayersTimes.prayerEntries.get(0).imsakMinutes;
                    PrayersTimes.backupPrayerTimes[1] = PrayersTimes.prayerEntries.get(0).gunesMinutes;
                    PrayersTimes.backupPrayerTimes[2] = PrayersTimes.prayerEntries.get(0).ogleMinutes;
                    PrayersTimes.backupPrayerTimes[3] = PrayersTimes.prayerEntries.get(0).ikindiMinutes;
                    PrayersTimes.backupPrayerTimes[4] = PrayersTimes.prayerEntries.get(0).aksamMinutes;
                    PrayersTimes.backupPrayerTimes[5] = PrayersTimes.prayerEntries.get(0).yatsiMinutes;
                    // After this, todayTimes and backupPrayerTimes are the same array object, with
                    // imsak, gunes, ogle, ikindi, aksam and yatsi minutes in indexes 0 to 5.
                    // Writing to either one changes both.
                    PrayersTimes.todayTimes = PrayersTimes.backupPrayerTimes;
                }
                return null;
            default:
                // Mode 1, started from the refresh menu item, only fetches here; the display is
                // reloaded by the mode-0 task that updateViews starts.
                AdsHelper.fetchVakitTimes(prayersTimes.context, true);
                return null;
        }
    }

    public final void updateViews() {
        int token = this.mode;
        PrayersTimes prayersTimes = this.prayersTimes;
        switch (token) {
            case 0:
                // Only the first entry is shown. An empty list blanks all six times and puts the
                // no_data string in remainingToText.
                if (PrayersTimes.prayerEntries.size() > 0) {
                    prayersTimes.fajrTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).imsak));
                    prayersTimes.shoroukTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).gunes));
                    prayersTimes.duhrTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).ogle));
                    prayersTimes.asrTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).ikindi));
                    prayersTimes.maghribTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).aksam));
                    prayersTimes.ishaaTimeView.setText(String.valueOf(PrayersTimes.prayerEntries.get(0).yatsi));
                } else {
                    prayersTimes.fajrTimeView.setText("");
                    prayersTimes.shoroukTimeView.setText("");
                    prayersTimes.duhrTimeView.setText("");
                    prayersTimes.asrTimeView.setText("");
                    prayersTimes.maghribTimeView.setText("");
                    prayersTimes.ishaaTimeView.setText("");
                    prayersTimes.remainingToText.setText(prayersTimes.getResources().getString(R.string.no_data));
                }
                // Re-enables the buttons that the date handlers turn off through disableButtons
                // before starting this task. Then it closes the progress dialog that onPreExecute
                // opened for mode 0.
                prayersTimes.selectButton.setEnabled(true);
                prayersTimes.backButton.setEnabled(true);
                prayersTimes.forwardButton.setEnabled(true);
                prayersTimes.settingsDialog.dismiss();
                return;
            default:
                prayersTimes.infoDialog.dismiss();
                // Starts a separate mode-0 task, with its own progress dialog, so the shown day is
                // reloaded after the fetch.
                new PrayersLoadTask(prayersTimes, 0).execute();
                return;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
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
                // Feature 1 is Window.FEATURE_NO_TITLE. It is requested before setContentView
                // because a window feature cannot be requested once content is set.
                Dialog dialog = new Dialog(prayersTimes.context, R.style.TransparentProgressDialog);
                prayersTimes.settingsDialog = dialog;
                dialog.getWindow().requestFeature(1);
                prayersTimes.settingsDialog.setContentView(R.layout.progressbar_handler);
                prayersTimes.settingsDialog.setCancelable(false);
                prayersTimes.settingsDialog.setCanceledOnTouchOutside(true);
                prayersTimes.settingsDialog.show();
                return;
            default:
                Dialog dialog1 = new Dialog(prayersTimes.context, R.style.TransparentProgressDialog);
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
