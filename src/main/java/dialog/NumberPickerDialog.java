/*
 * newInstance puts the key, bounds and suffix into the arguments. onCreateDialogView builds the
 * picker from them and starts it at the preference's current value. A positive close writes the
 * chosen value back and refreshes the code that depends on it.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import app.util.AdsHelper;

import com.melnetro.fragment.PrayersTimes;
import com.melnetro.util.numberdialog.NumberDialogPreference;

/**
 * The dialog of a NumberDialogPreference: a number picker from the minimum to the maximum, each
 * value shown with the suffix. OK stores the value; the times on the screens, the widgets and the
 * reminders then follow it.
 */
public class NumberPickerDialog extends PreferenceDialogFragmentCompat {

    private NumberPicker picker;

    public static NumberPickerDialog newInstance(String key, int min, int max, String suffix) {
        NumberPickerDialog dialog = new NumberPickerDialog();
        // The key under ARG_KEY is what the base dialog fragment uses to find the preference that
        // getPreference returns.
        Bundle arguments = new Bundle(4);
        arguments.putString(ARG_KEY, key);
        arguments.putInt("min", min);
        arguments.putInt("max", max);
        arguments.putString("suffix", suffix);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected View onCreateDialogView(Context context) {
        Bundle arguments = requireArguments();
        int min = arguments.getInt("min");
        int max = arguments.getInt("max");
        // One label per value: min 0 and max 2 give three labels, 0, 1 and 2, each followed by the
        // suffix. The array length max - min + 1 matches what setDisplayedValues needs for that
        // range.
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (min + i) + arguments.getString("suffix");
        }
        picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setValue(((NumberDialogPreference) getPreference()).getValue());
        return picker;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            ((NumberDialogPreference) getPreference()).setValue(picker.getValue());
            // Besides storing the value, a positive close marks the times screen for reload and
            // refreshes the widgets and alarms at once; a cancelled dialog does none of this.
            PrayersTimes.reloadPending = true;
            AdsHelper.updateWidgets(requireContext());
            AdsHelper.rescheduleAlarms(requireContext(), true);
        }
    }
}
