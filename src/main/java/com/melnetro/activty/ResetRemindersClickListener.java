/*
 * Resets every reminder to its defaults when the confirmation is accepted: for prayer ids 1020 to
 * 1025 and days 0 to 6 it enables the prayer and day flags in the "Settings" file and writes alarm
 * defaults in the "GelismisAyarlar.Settings" file. Both editors are committed once after the
 * loops, then a confirmation snackbar is shown, alarms are rescheduled with false and the dialog
 * in settings.settingsHelper is cancelled.
 */
package com.melnetro.activty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.melnetro.qiblacompass.R;

import prefs.PrefsNames;
import app.util.AdsHelper;

public final class ResetRemindersClickListener implements DialogInterface.OnClickListener {

    public final Ayarlar.LanguageSettings settings;

    public ResetRemindersClickListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences prayerPreferences = settings.activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences advancedPreferences = settings.activity.getSharedPreferences("GelismisAyarlar.Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor prayerEditor = prayerPreferences.edit();
        SharedPreferences.Editor advancedEditor = advancedPreferences.edit();
        // The bound 1026 is exclusive, so six ids are reset; with seven days each that makes 42
        // per-day entries in each file.
        for (int prayerId = 1020; prayerId < 1026; prayerId++) {
            // The prayer flag key is the bare id, e.g. "1020"; the day key appends "u" and the day
            // digit, so id 1020 day 3 becomes "1020u3", the key Bildirim_Gunler and the alarms read.
            prayerEditor.putBoolean(String.valueOf(prayerId), true);
            for (int dayIndex = 0; dayIndex < 7; dayIndex++) {
                prayerEditor.putBoolean(prayerId + "u" + dayIndex, true);
                // Advanced keys join id, "u", day and field name, so id 1021 day 0 gives
                // "1021u0alarm_tipi", the same shape AlarmTypeChangeListener writes.
                advancedEditor.putInt(prayerId + "u" + dayIndex + "alarm_tipi", 0);
                advancedEditor.putInt(prayerId + "u" + dayIndex + "alarm_zamani", 0);
                advancedEditor.putInt(prayerId + "u" + dayIndex + "alarm_zamani_tip", 0);
                advancedEditor.putInt(prayerId + "u" + dayIndex + "alarm_ses_tip", 0);
                // Default ezan sound index per prayer: 1020 and 1025 get 0, 1021 to 1024 get 1 to
                // 4, all within the 0 to 4 range AlarmSoundPreviewClickListener switches on.
                switch (prayerId) {
                    case 1020:
                        advancedEditor.putInt(prayerId + "u" + dayIndex + "ezan_ses", 0);
                        break;
                    case 1021:
                        advancedEditor.putInt(prayerId + "u" + dayIndex + "ezan_ses", 1);
                        break;
                    case 1022:
                        advancedEditor.putInt(prayerId + "u" + dayIndex + "ezan_ses", 2);
                        break;
                    case 1023:
                        advancedEditor.putInt(prayerId + "u" + dayIndex + "ezan_ses", 3);
                        break;
                    case 1024:
                        advancedEditor.putInt(prayerId + "u" + dayIndex + "ezan_ses", 4);
                        break;
                    case 1025:
                        advancedEditor.putInt(prayerId + "u" + dayIndex + "ezan_ses", 0);
                        break;
                }
                // The custom alarm sound and its title are stored as empty strings.
                advancedEditor.putString(prayerId + "u" + dayIndex + "alarm_ses", "");
                advancedEditor.putString(prayerId + "u" + dayIndex + "alarm_ses_title", "");

                // The file named by PrefsNames.getDefaultName is cleared with a blocking commit on each pass of the
                // inner loop.
                SharedPreferences mPrefs = settings.activity.getSharedPreferences(PrefsNames.getDefaultName(settings.activity), Context.MODE_PRIVATE);
                mPrefs.edit().clear().commit();
            }
        }
        // Commits come after both loops, so each file receives all its defaults in a single write.
        prayerEditor.commit();
        advancedEditor.commit();

        AdsHelper.showSnackbar(settings.activity,
                Ayarlar.rootLayout,
                settings.getResources().getString(R.string.hatirlatma_ayarlari_mesaj1),
                0);
        AdsHelper.rescheduleAlarms(settings.activity, false);
        // Cancelling settingsHelper closes the confirmation dialog that
        // ReminderWarningPrefClickListener stored there.
        settings.settingsHelper.cancel();
    }
}
