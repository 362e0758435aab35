/*
 * Adds nothing to the base class; it keeps the type mask, interpolator and duration for older
 * platforms.
 */
package app.view.compat;

import android.view.animation.Interpolator;

/** A window-insets animation on API 21 to 29. */
public class InsetsAnimationApi21 extends InsetsAnimationBase {

    public InsetsAnimationApi21(int type, Interpolator interpolator, long durationMillis) {
        super(type, interpolator, durationMillis);
    }
}
