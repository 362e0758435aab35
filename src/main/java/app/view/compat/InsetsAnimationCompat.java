/*
 * Wraps an insets animation in a delegate chosen at construction from the running API level: one
 * for API 30 and up, one for API 21 to 29, and a plain base below that.
 */
package app.view.compat;

import android.os.Build;
import android.view.WindowInsetsAnimation;
import android.view.animation.DecelerateInterpolator;

public final class InsetsAnimationCompat {
    public InsetsAnimationBase delegate;

    public InsetsAnimationCompat(int type, DecelerateInterpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.delegate = new InsetsAnimationApi30(type, interpolator, durationMillis);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.delegate = new InsetsAnimationApi21(type, interpolator, durationMillis);
        } else {
            // below API 21 the type is not kept
            this.delegate = new InsetsAnimationBase(0, interpolator, durationMillis);
        }
    }

    public InsetsAnimationCompat(WindowInsetsAnimation animation) {
        // Builds a placeholder delegate through the main constructor, then on API 30 and up
        // replaces it with one wrapping the platform animation; below API 30 the placeholder of
        // type 0, with no interpolator and duration 0, remains.
        this(0, null, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.delegate = new InsetsAnimationApi30(animation);
        }
    }
}
