/*
 * Keeps an int preference that its dialog bounds to 0 through 2. Each new value is written to
 * storage and shown with the hours suffix as the summary. The stored value is read once at setup.
 */
package com.melnetro.util.numberdialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.melnetro.qiblacompass.R;

/** A whole number picked in a dialog (NumberPickerDialog) and stored as an int: the summer-time hours. */
public class NumberDialogPreference extends DialogPreference {

    private int value;

    public NumberDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMinValue() {
        return 0;
    }

    public int getMaxValue() {
        return 2;
    }

    public String getSuffix() {
        return getContext().getString(R.string.hours_suffix);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        // Every set both persists and refreshes the summary; for example, 2 shows as "2" followed
        // by the suffix text.
        persistInt(value);
        setSummary(value + getSuffix());
    }

    @Override
    protected Object onGetDefaultValue(TypedArray array, int index) {
        return array.getInt(index, 1);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // Without an XML default, 1 is used, the same fallback as onGetDefaultValue; a persisted
        // int takes precedence over either.
        setValue(getPersistedInt(defaultValue == null ? 1 : (Integer) defaultValue));
    }
}
