/*
 * Animates the value labels of a BaseSlider. On each frame, the animator's float value becomes the
 * horizontal and vertical scale of every LabelDrawable in the slider's t collection. An alpha is
 * derived from the same value. The slider is then redrawn on the next animation frame.
 */
package com.google.android.material.slider;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import animation.FractionMath;
import tooltip.LabelDrawable;

import java.util.Iterator;

public final class LabelScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseSlider a;

    public LabelScaleListener(BaseSlider slider) {
        this.a = slider;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        BaseSlider baseSlider = this.a;
        Iterator<LabelDrawable> it = LabelDrawable.of(baseSlider).iterator();
        while (it.hasNext()) {
            LabelDrawable label = it.next();
            label.pivotY = 1.2f;
            label.scaleX = floatValue;
            label.scaleY = floatValue;
            // Alpha follows the same animated value as the scale, passed to FractionMath.lerp with
            // the constants 0.0, 1.0, 0.19 and 1.0.
            label.labelAlpha = FractionMath.lerp(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
            label.invalidateSelf();
        }
        ViewCompat.postInvalidateOnAnimation(baseSlider);
    }
}
