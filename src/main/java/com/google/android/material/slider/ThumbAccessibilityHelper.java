/*
 * Exposes each thumb of a BaseSlider as a virtual accessibility node whose id is its index in
 * getValues(). Hit testing, node description and action handling all fill the shared rectangle r
 * through baseSlider.u, so r is scratch space reused by every call. Scroll and set-progress
 * actions change one value through baseSlider.s. Only when that returns true does the helper
 * redraw the slider and invalidate the node's virtual view.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.melnetro.qiblacompass.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.math.MathUtils;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public final class ThumbAccessibilityHelper extends ExploreByTouchHelper {
    /**
     * Overwritten on every hit test and node update, so its contents are only valid until the next
     * call.
     */
    public final Rect r = new Rect();
    public final BaseSlider q;

    public ThumbAccessibilityHelper(BaseSlider baseSlider) {
        super(baseSlider);
        this.q = baseSlider;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // Thumbs are tested in index order, so where two thumb rectangles overlap the lower index
        // wins; -1 means no thumb contains the point.
        int index = 0;
        while (true) {
            BaseSlider baseSlider = this.q;
            if (index >= baseSlider.getValues().size()) {
                return -1;
            }
            Rect rect = this.r;
            baseSlider.updateBoundsForVirturalViewId(index, rect);
            if (rect.contains((int) x, (int) y)) {
                return index;
            }
            index++;
        }
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        for (int index = 0; index < this.q.getValues().size(); index++) {
            virtualViewIds.add(index);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle bundle) {
        float delta;
        BaseSlider baseSlider = this.q;
        // A disabled slider rejects every action, including set-progress.
        if (!baseSlider.isEnabled()) {
            return false;
        }
        if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD && action != AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) {
            if (action != android.R.id.accessibilityActionSetProgress) {
                return false;
            }
            // Set-progress needs the progress float in the bundle; a null bundle or a missing key
            // fails the action without changing any value.
            if (bundle != null && bundle.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
                float value = bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
                if (snapThumb(virtualViewId, value)) {
                    baseSlider.postInvalidate();
                    invalidateVirtualView(virtualViewId);
                    return true;
                }
            }
            return false;
        }
        float step = baseSlider.getStepSize();
        // A zero W would make stepCount infinite, so a step of 1 is used instead.
        if (step == 0.0f) {
            step = 1.0f;
        }
        // Ranges holding more than 20 steps move in proportionally larger increments
        float stepCount = (baseSlider.getValueTo() - baseSlider.getValueFrom()) / step;
        // Example: S - R = 100 with step 1 gives stepCount 100, so delta = round(100 / 20) * 1 =
        // 5. With S - R = 10, the step of 1 is used as is.
        if (stepCount <= 20) {
            delta = step;
        } else {
            delta = Math.round(stepCount / 20) * step;
        }
        if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) {
            delta = -delta;
        }
        // When baseSlider.i() is true the sign flips once more, so a backward scroll then
        // increases the value.
        if (baseSlider.isRtl()) {
            delta = -delta;
        }
        // The new value is clamped to getValueFrom..getValueTo before baseSlider.s sees it, so
        // repeated scrolling stops at the ends.
        if (snapThumb(virtualViewId, MathUtils.clamp(((Float) baseSlider.getValues().get(virtualViewId)).floatValue() + delta, baseSlider.getValueFrom(), baseSlider.getValueTo()))) {
            baseSlider.postInvalidate();
            invalidateVirtualView(virtualViewId);
            return true;
        }
        return false;
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
        BaseSlider baseSlider = this.q;
        List<Float> values = baseSlider.getValues();
        float floatValue = values.get(virtualViewId).floatValue();
        float valueFrom = baseSlider.getValueFrom();
        float valueTo = baseSlider.getValueTo();
        // Scroll actions are offered only while enabled and only toward a bound not yet reached;
        // for example, a value equal to valueTo gets no forward action.
        if (baseSlider.isEnabled()) {
            if (floatValue > valueFrom) {
                node.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
            }
            if (floatValue < valueTo) {
                node.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
            }
        }
        node.unwrap().setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, floatValue));
        node.setClassName(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (baseSlider.getContentDescription() != null) {
            sb.append(baseSlider.getContentDescription());
            sb.append(",");
        }
        Object[] formatArgs = new Object[1];
        formatArgs[0] = Float.valueOf(floatValue);
        String pattern = "%.2f";
        // Whole values drop the decimals, so 5.0 reads "5" and 5.25 reads "5.25". This format uses
        // the default locale, unlike the Locale.US join below.
        if (((int) floatValue) == floatValue) {
            pattern = "%.0f";
        }
        String format = String.format(pattern, formatArgs);
        String string = baseSlider.getContext().getString(R.string.material_slider_value);
        // The last index is checked first, so in a two-thumb slider index 1 gets the range-end
        // label and index 0 the range-start label. Middle thumbs get an empty label.
        if (values.size() > 1) {
            if (virtualViewId == baseSlider.getValues().size() - 1) {
                string = baseSlider.getContext().getString(R.string.material_slider_range_end);
            } else {
                if (virtualViewId == 0) {
                    string = baseSlider.getContext().getString(R.string.material_slider_range_start);
                } else {
                    string = "";
                }
            }
        }
        sb.append(String.format(Locale.US, "%s, %s", string, format));
        node.setContentDescription(sb.toString());
        Rect rect = this.r;
        baseSlider.updateBoundsForVirturalViewId(virtualViewId, rect);
        node.unwrap().setBoundsInParent(rect);
    }

    /** Moves one thumb to the value; true when the value changed. */
    private boolean snapThumb(int index, float value) {
        List<Float> values = new ArrayList<>(q.getValues());
        if (values.get(index) == value) {
            return false;
        }
        values.set(index, value);
        q.setValues(values);
        return true;
    }
}
