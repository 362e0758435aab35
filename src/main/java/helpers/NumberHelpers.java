package helpers;

/** Small numeric helpers of the astronomy code. */
public final class NumberHelpers {

    /** The fractional part of x, in [0, 1). */
    public static double fraction(double x) {
        return x - Math.floor(x);
    }
}
