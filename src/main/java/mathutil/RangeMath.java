package mathutil;

import androidx.core.math.MathUtils;

/** Clamping (MathUtils). */
public final class RangeMath {

    public static float clamp(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }
}
