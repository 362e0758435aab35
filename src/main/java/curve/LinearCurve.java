/*
 * Interpolates linearly between consecutive points; segment relies on times being ascending with
 * at least two entries, and row i of values is the point at times[i].
 */
package curve;

import app.result.ActivityContract;

/** A curve through its points, straight between them. */
public class LinearCurve extends ActivityContract {

    public final double[] times;
    public final double[][] values;

    public LinearCurve(double[] times, double[][] values) {
        super(0);
        this.times = times;
        this.values = values;
    }

    @Override
    public void fillPositions(double t, double[] out) {
        int i = segment(t);
        // Fraction along the segment; for example, t = 1.5 between times 1 and 2 gives 0.5. Values
        // of t outside the range give f below 0 or above 1, so the end segments extrapolate.
        double f = (t - times[i]) / (times[i + 1] - times[i]);
        for (int d = 0; d < out.length; d++) {
            out[d] = values[i][d] + f * (values[i + 1][d] - values[i][d]);
        }
    }

    @Override
    public double positionAt(double t) {
        double[] out = new double[values[0].length];
        fillPositions(t, out);
        return out[0];
    }

    @Override
    public double[] getTimePoints() {
        return times;
    }

    protected final int segment(double t) {
        int i = 0;
        // The search stops at length minus 2 so that i + 1 is always a valid index, and any t
        // beyond the last time uses the final segment.
        while (i < times.length - 2 && t > times[i + 1]) {
            i++;
        }
        return i;
    }
}
