/*
 * Deferred task that sends a selection event for the stored thumb index j through the slider's
 * accessibility helper; j starts at -1 until a caller sets it.
 */
package com.google.android.material.slider;

import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public final class SelectionEventTask implements Runnable {
    public int j;
    public final BaseSlider k;

    public SelectionEventTask(BaseSlider baseSlider) {
        this.k = baseSlider;
        this.j = -1;
    }

    @Override
    public final void run() {
        ((ExploreByTouchHelper) ViewCompat.getAccessibilityDelegate(this.k)).sendEventForVirtualView(this.j, AccessibilityEvent.TYPE_VIEW_SELECTED);
    }
}
