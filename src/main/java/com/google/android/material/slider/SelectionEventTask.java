/*
 * Deferred task that passes the stored index j and event type 4 to the slider's p.x; j starts at
 * -1 until a caller sets it.
 */
package com.google.android.material.slider;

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
        // 4: AccessibilityEvent.TYPE_VIEW_SELECTED
        ((ExploreByTouchHelper) ViewCompat.getAccessibilityDelegate(this.k)).sendEventForVirtualView(this.j, 4);
    }
}
