/*
 * Reacts to an async font load for one of two targets, chosen by kind. Kind 0 targets a Chip: a
 * loaded font makes it re-apply its text and relayout, and a failure is ignored. Any other kind
 * targets a TextHelper: it marks the text width dirty and tells its delegate that the text size
 * changed.
 */
package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.result.ActivityContract;

import widget.TextHelper;
import widget.TextSizeDelegate;

public final class ChipFontCallback extends ActivityContract {
    public final Object target;
    public final int kind;

    /**
     * The caller must pass a target whose type matches kind, a Chip for 0 and a TextHelper
     * otherwise; a mismatch fails with ClassCastException at the cast in the callback.
     */
    public ChipFontCallback(int kind, Object target) {
        super(18);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontFailed(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextHelper textHelper = (TextHelper) this.target;
                textHelper.textWidthDirty = true;
                // delegateRef.get() may give null, and then the dirty flag is set but nobody is
                // told.
                TextSizeDelegate delegate = (TextSizeDelegate) textHelper.delegateRef.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override
    public final void applyFont(Typeface typeface, boolean z) {
        int i = this.kind;
        Object object = this.target;
        switch (i) {
            case 0:
                Chip chip = (Chip) object;
                ChipDrawableState drawableState = ChipDrawableState.of(chip);
                // Sets the text again so it is measured with the new typeface; when drawText is
                // on, the text comes from the drawable state instead of the view.
                chip.setText(drawableState.drawText ? drawableState.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // For a TextHelper, a true z means no remeasure is triggered; only false marks the
                // width dirty.
                if (!z) {
                    TextHelper textHelper = (TextHelper) object;
                    textHelper.textWidthDirty = true;
                    TextSizeDelegate delegate = (TextSizeDelegate) textHelper.delegateRef.get();
                    if (delegate != null) {
                        delegate.onTextSizeChange();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
