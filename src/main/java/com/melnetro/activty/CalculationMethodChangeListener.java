/*
 * Applies a new calculation method choice: the value's text, parsed as an index, picks the label
 * from R.array.pref_hesaplama, calls G on the summer-time category and flags PrayersTimes for
 * refresh. Only when the index differs from settings.calcIndex does it go further: index 1 fetches
 * prayer times and calls G(true) on the delete preference, while any other index calls G(false) on
 * it, then updates widgets and reschedules alarms.
 */
package com.melnetro.activty;

import androidx.preference.Preference;
import androidx.fragment.app.FragmentActivity;

import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;

import java.io.Serializable;

import app.util.AdsHelper;

public final class CalculationMethodChangeListener implements Preference.OnPreferenceChangeListener {

    public final Ayarlar.LanguageSettings settings;

    public CalculationMethodChangeListener(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // A non-integer value throws NumberFormatException and an index past the array throws
        // ArrayIndexOutOfBoundsException; neither is caught here.
        String[] calculationMethods = settings.getResources().getStringArray(R.array.pref_hesaplama);
        settings.calcPreference.setSummary(calculationMethods[Integer.parseInt(obj.toString().trim())]);
        if(Integer.parseInt(obj.toString()) == 1) {
            settings.summerTimeCategory.setVisible(false);
        }
        else {
            settings.summerTimeCategory.setVisible(true);
        }
        // The refresh flag is set even when the chosen index is unchanged.
        PrayersTimes.reloadPending = true;
        // Comparing with the stored index means reselecting the current method, e.g. 2 when
        // calcIndex is already 2, neither fetches nor reschedules anything.
        if(settings.calcIndex != Integer.parseInt(obj.toString())) {
            settings.calcIndex = Integer.parseInt(obj.toString());
            if(Integer.parseInt(obj.toString()) == 1) {
                FragmentActivity activity = settings.activity;
                AdsHelper.fetchVakitTimes(activity,true);
                settings.deletePreference.setVisible(true);
            }
            else {
                settings.deletePreference.setVisible(false);
                FragmentActivity activity = settings.activity;
                AdsHelper.updateWidgets(activity);
                AdsHelper.rescheduleAlarms(activity,true);
            }
        }
        return true;
    }
}
