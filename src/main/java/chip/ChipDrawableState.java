/*
 * Reads a Material chip's ChipDrawable into a small snapshot and computes where its close icon
 * accepts touches, in float and in whole-pixel form.
 */
package chip;

import android.graphics.Rect;
import android.graphics.RectF;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/** What a chip's drawable shows: the close icon, the check mark, the text, and its close-icon bounds. */
public final class ChipDrawableState {

    public boolean closeIconVisible;
    public boolean checkable;
    public boolean drawText = true;
    public CharSequence text;

    public static ChipDrawableState of(Chip chip) {
        ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
        // A chip whose drawable is null gives no snapshot at all, so callers must check the result
        // for null.
        if (drawable == null) {
            return null;
        }
        ChipDrawableState state = new ChipDrawableState();
        state.closeIconVisible = drawable.isCloseIconVisible();
        state.checkable = drawable.isCheckable();
        state.text = drawable.getText();
        return state;
    }

    public static RectF closeIconBounds(Chip chip) {
        RectF bounds = new RectF();
        if (chip.getChipDrawable() != null) {
            ((ChipDrawable) chip.getChipDrawable()).getCloseIconTouchBounds(bounds);
        }
        return bounds;
    }

    public static Rect closeIconRect(Chip chip) {
        Rect rect = new Rect();
        // roundOut widens the bounds to whole pixels; for example, 10.2, 4.5 to 30.7, 20.1 become
        // 10, 4 to 31, 21.
        closeIconBounds(chip).roundOut(rect);
        return rect;
    }
}
