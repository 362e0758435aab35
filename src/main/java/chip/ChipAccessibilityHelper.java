/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 is the chip body and
 * id 1 is its close icon. getVisibleVirtualViews always lists 0 and lists 1 only when the icon is
 * visible and chip.q is set. getVirtualViewAt maps touch points to those ids.
 * onPerformActionForVirtualView runs clicks on them. The populate methods fill node text, bounds and
 * actions. Focus changes on id 1 are written back to the chip so its drawable state can be
 * redrawn.
 */
package chip;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.melnetro.qiblacompass.R;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float f, float f2) {
        Rect rect = new Rect();
        Chip chip = this.chip;
        // Any point outside Chip.a(chip), or any point when chip.d() is false, resolves to id 0,
        // the chip body.
        return (chip.getCloseIcon() == null || !ChipDrawableState.closeIconBounds(chip).contains(f, f2)) ? 0 : 1;
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> arrayList) {
        boolean z = false;
        // Id 0 is always present, so the host chip is always reachable.
        arrayList.add(0);
        Rect rect = new Rect();
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            ChipDrawableState drawableState = ChipDrawableState.of(chip);
            if (drawableState != null && drawableState.closeIconVisible) {
                z = true;
            }
            // the close icon is a second virtual view
            if (z) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int i, int i2, Bundle bundle) {
        // Only action 16, the platform click action, is handled; every other action reports false.
        if (i2 != 16) {
            return false;
        }
        Chip chip = this.chip;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            boolean handled = false;
            chip.playSoundEffect(0);
            boolean clicked = chip.performCloseIconClick();
            if (clicked) {
                handled = true;
            }
            // Reports true only when the close icon's listener ran; the sound effect plays even
            // when it returns false.
            return handled;
        }
        return chip.performClick();
    }

    @Override
    public final void onPopulateNodeForHost(AccessibilityNodeInfoCompat node) {
        boolean z = false;
        Chip chip = this.chip;
        ChipDrawableState drawableState = ChipDrawableState.of(chip);
        if (drawableState != null && drawableState.checkable) {
            z = true;
        }
        AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        accessibilityNodeInfo.setCheckable(z);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        CharSequence text = chip.getText();
        // From SDK 23 the chip text goes into the node's text, and on older releases it goes into
        // the content description instead.
        if (Build.VERSION.SDK_INT >= 23) {
            node.setText(text);
        } else {
            node.setContentDescription(text);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                Object[] objArr = new Object[1];
                // TextUtils.isEmpty also covers null, so a null text is formatted as an empty
                // string rather than the word null; trim removes the spacing left around the empty
                // slot.
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                objArr[0] = text;
                node.setContentDescription(context.getString(R.string.mtrl_chip_close_icon_content_description, objArr).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(ChipDrawableState.closeIconRect(chip));
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Any id other than 1 gets an empty description and the fixed Chip.G bounds.
        node.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(new Rect());
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int i, boolean z) {
        if (i == 1) {
            Chip chip = this.chip;
            // Only id 1 records focus on the chip; the refresh lets the drawables pick up the
            // changed chip.w.
            chip.refreshDrawableState();
        }
    }
}
