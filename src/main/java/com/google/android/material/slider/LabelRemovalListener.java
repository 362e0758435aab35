/*
 * When the label animation ends, every LabelDrawable in the slider's t collection is removed from
 * the ViewOverlay held in the slider overlay's k field. These are the same labels that
 * LabelScaleListener scales frame by frame.
 */
package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.media.session.j_2;
import android.view.ViewOverlay;

import support.ContentOverlay;
import tooltip.LabelDrawable;

import java.util.Iterator;

public final class LabelRemovalListener extends AnimatorListenerAdapter {
    public final BaseSlider a;

    public LabelRemovalListener(BaseSlider baseSlider) {
        this.a = baseSlider;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        BaseSlider baseSlider = this.a;
        j_2 overlay = ContentOverlay.getOverlay(baseSlider);
        Iterator<LabelDrawable> it = LabelDrawable.of(baseSlider).iterator();
        while (it.hasNext()) {
            ((ViewOverlay) overlay.k).remove(it.next());
        }
    }
}
