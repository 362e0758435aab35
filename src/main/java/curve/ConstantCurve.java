/*
 * Returns the same stored point for every t: positionAt gives its first component, and
 * fillPositions copies every component into out, which needs at least value.length slots.
 */
package curve;

import app.result.ActivityContract;

/** A curve that keeps one value. */
public final class ConstantCurve extends ActivityContract {

    public final double time;
    public final double[] value;

    public ConstantCurve(double time, double[] value) {
        super(0);
        this.time = time;
        this.value = value;
    }

    @Override
    public double positionAt(double t) {
        return value[0];
    }

    @Override
    public void fillPositions(double t, double[] out) {
        System.arraycopy(value, 0, out, 0, value.length);
    }

    @Override
    public double[] getTimePoints() {
        return new double[] {time};
    }
}
