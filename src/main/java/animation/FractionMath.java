package animation;

/** Interpolation over a part of an animation. */
public final class FractionMath {

    /** startValue before startFraction, endValue after endFraction, linear in between. */
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        return startValue + (endValue - startValue) * ((fraction - startFraction) / (endFraction - startFraction));
    }
}
