/*
 * Keeps a ChipGroup's checked-state tracker in step with its child chips as they are added or
 * removed. Only direct Chip children of this group are handled. On add, the chip gets an id, is
 * stored in the tracker by that id, is marked checked if it already is, and gets the group's
 * internal checked listener. On remove, those steps are undone. Every event is then passed on to
 * delegate, if one is set.
 */
package chip;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import group.GroupCheckedListener;

import java.util.Map;
import java.util.Set;

import app.data.support.CheckedStateTracker;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * Optional listener that receives every hierarchy event after this class has handled it.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            // A chip with no id (-1) gets a generated one first, because the tracker stores chips
            // by id; otherwise every such chip would share key -1.
            if (view2.getId() == View.NO_ID) {
                view2.setId(ViewCompat.generateViewId());
            }
            CheckedStateTracker checkedStateTracker = CheckedStateTracker.of(chipGroup);
            Chip chip = (Chip) view2;
            ((Map) checkedStateTracker.storage).put(Integer.valueOf(chip.getId()), chip);
            if (chip.isChecked()) {
                // A chip added already checked is registered through checkItem, so the tracker's
                // checked set includes it from the start.
                checkedStateTracker.checkItem(chip);
            }
            GroupCheckedListener.set(chip, new GroupCheckedListener(checkedStateTracker));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            CheckedStateTracker checkedStateTracker = CheckedStateTracker.of(chipGroup);
            Chip chip = (Chip) view2;
            // getClass here only makes a null tracker fail with NullPointerException before any
            // state changes.
            checkedStateTracker.getClass();
            // The listener is cleared first, so later checked changes on the detached chip no
            // longer reach this group's tracker.
            GroupCheckedListener.set(chip, null);
            ((Map) checkedStateTracker.storage).remove(Integer.valueOf(chip.getId()));
            ((Set) checkedStateTracker.checkedIds).remove(Integer.valueOf(chip.getId()));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
