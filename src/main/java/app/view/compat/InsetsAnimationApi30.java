/*
 * Pairs the stored fields with a platform WindowInsetsAnimation, a class that exists only from API
 * 30.
 */
package app.view.compat;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/** A window-insets animation on API 30 and up, backed by the platform's. */
public class InsetsAnimationApi30 extends InsetsAnimationBase {

    public final WindowInsetsAnimation animation;

    public InsetsAnimationApi30(int type, Interpolator interpolator, long durationMillis) {
        this(new WindowInsetsAnimation(type, interpolator, durationMillis));
    }

    /**
     * The base fields are read back from the platform object, so the stored type, interpolator and
     * duration always match it.
     */
    public InsetsAnimationApi30(WindowInsetsAnimation animation) {
        super(animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
        this.animation = animation;
    }
}
