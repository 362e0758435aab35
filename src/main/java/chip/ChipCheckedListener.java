/*
 * Relays a chip's checked changes first to the chip's group state and then to the chip's own
 * listener. When chip.s is set, it is cast to GroupCheckedListener, and its tracker's check or
 * uncheck result decides whether a state-change notice goes out. Only after that is chip.r called.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import group.GroupCheckedListener;

import app.data.support.CheckedStateTracker;

import widget.OnCheckedStateListener;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip chip = this.chip;
        OnCheckedStateListener listener = GroupCheckedListener.of(chip);
        if (listener != null) {
            CheckedStateTracker tracker = (CheckedStateTracker) ((GroupCheckedListener) listener).tracker;
            // Unchecking passes the tracker's selectionRequired, so the tracker may refuse;
            // notifyCheckedStateChanged runs only when checkItem or uncheckItem returns true.
            if (z ? tracker.checkItem(chip) : tracker.uncheckItem(chip, tracker.selectionRequired)) {
                tracker.notifyCheckedStateChanged();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
