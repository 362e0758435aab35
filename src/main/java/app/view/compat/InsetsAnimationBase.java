/*
 * Stores the three values once, as final fields, with no checks: any type mask, a null
 * interpolator or a zero duration passes through unchanged to subclasses and callers.
 */
package app.view.compat;

import android.view.animation.Interpolator;

/** A window-insets animation: its types, interpolator and duration. */
public class InsetsAnimationBase {

    public final int type;
    public final Interpolator interpolator;
    public final long durationMillis;

    public InsetsAnimationBase(int type, Interpolator interpolator, long durationMillis) {
        this.type = type;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
