/*
 * Cubic Hermite interpolation on LinearCurve's segments, reusing its segment search, so t outside
 * the range extrapolates from the end segments.
 */
package curve;

/** A smooth curve through its points (cubic Hermite with finite-difference slopes). */
public final class SplineCurve extends LinearCurve {

    public SplineCurve(double[] times, double[][] values) {
        super(times, values);
    }

    @Override
    public void fillPositions(double t, double[] out) {
        int i = segment(t);
        double h = times[i + 1] - times[i];
        double s = (t - times[i]) / h;
        // Hermite basis at s: at s = 0 only h00 is 1, and at s = 1 only h01 is 1, so the curve
        // passes through both end points.
        double h00 = (1 + 2 * s) * (1 - s) * (1 - s), h10 = s * (1 - s) * (1 - s), h01 = s * s * (3 - 2 * s), h11 = s * s * (s - 1);
        for (int d = 0; d < out.length; d++) {
            out[d] = h00 * values[i][d] + h10 * h * slope(i, d) + h01 * values[i + 1][d] + h11 * h * slope(i + 1, d);
        }
    }

    private double slope(int i, int d) {
        // Central difference for inner points; at the first and last point the clamped neighbours
        // give a one-sided slope.
        int a = Math.max(0, i - 1), b = Math.min(times.length - 1, i + 1);
        return (values[b][d] - values[a][d]) / (times[b] - times[a]);
    }
}
