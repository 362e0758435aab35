/*
 * Shared base for many unrelated subclasses, each of which takes on a role by overriding a few of
 * these methods. The int kind records which constructor built the instance, and toString uses it
 * to decide whether to delegate. A few members have real defaults: posting work to the main
 * looper, reading a view's translation for slide transitions, returning no synchronous result, and
 * a static factory that picks a curve implementation from a type code and the number of time
 * points.
 */
package app.result;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.transition.Transition;

import callback.FontFailedTask;

import com.google.android.gms.internal.ads.cw0;
import com.google.android.gms.internal.ads.xv0;
import com.google.android.gms.internal.ads.xx0;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import curve.ConstantCurve;
import curve.LinearCurve;
import curve.SplineCurve;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import payload.Payload;

import placement.Anchor;
import placement.Placement;

import task.FontLoadedTask;

import transition.SlideCalculator;
import transition.TransitionSnapshot;

// Operations that a subclass does not override are unsupported for it.
public abstract class ActivityContract implements SlideCalculator {
    /**
     * Set by the constructors: the given int, 12 for the no-arg form, 13 for a d_2 source, 3 for
     * an Object source. Within this class only toString reads it.
     */
    public int kind;

    public ActivityContract(int i) {
        this.kind = i;
    }

    public void onReset() {
    }

    public void onFabAttached(FloatingActionButton floatingActionButton) {
    }

    @Override
    public final float calculateX(ViewGroup viewGroup, View view) {
        // Returns the view's current translationX and ignores the ViewGroup.
        return view.getTranslationX();
    }

    public final void runOnMainThread(int i) {
        // Queues a FontFailedTask that carries this and i onto the main looper; it runs later even
        // when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(new FontFailedTask(this, i, 0));
    }

    public void onFontFailed(int i) {
        throw new AbstractMethodError();
    }

    public final void setTypefaceOnMainThread(Typeface typeface) {
        // Like runOnMainThread, but queues a FontLoadedTask with code 2 that carries the
        // typeface.
        new Handler(Looper.getMainLooper()).post(new FontLoadedTask(this, 2, typeface));
    }

    public SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        // By default returns null after the context check; subclasses override this to answer
        // without launching anything.
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        return null;
    }

    public void handle(Payload payload) {
        throw new AbstractMethodError();
    }

    public long getStartDelay(ViewGroup viewGroup, Transition transition, TransitionSnapshot startValues, TransitionSnapshot endValues) {
        throw new AbstractMethodError();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                // Delegates to getWrapped, so a kind-11 instance must override getWrapped or
                // toString throws AbstractMethodError.
                return getWrapped().toString();
            default:
                return super.toString();
        }
    }

    public ActivityContract() {
        this.kind = 12;
    }

    /**
     * The source is ignored; only kind is set.
     */
    public ActivityContract(android.support.v4.media.d_2 source) {
        this.kind = 13;
    }

    public ActivityContract(Object source) {
        // The source is ignored and the instance gets kind 3.
        this(3);
    }

    public void bindView(View view) {
        throw new AbstractMethodError();
    }

    public void onFontLoaded(Typeface typeface) {
        throw new AbstractMethodError();
    }

    public void applyFont(Typeface typeface, boolean async) {
        throw new AbstractMethodError();
    }

    public static xv0 wrap(cw0 source) {
        return new xv0(source);
    }

    /**
     * A single time point forces type 2, which builds a ConstantCurve from the first point.
     * Otherwise type 0 gives a SplineCurve and any other value gives a LinearCurve. For example, i
     * = 0 with dArr of length 1 yields ConstantCurve(dArr[0], dArr2[0]).
     */
    public static ActivityContract createCurve(int i, double[] dArr, double[][] dArr2) {
        if (dArr.length == 1) {
            i = 2;
        }
        if (i == 0) {
            return new SplineCurve(dArr, dArr2);
        }
        if (i != 2) {
            return new LinearCurve(dArr, dArr2);
        }
        return new ConstantCurve(dArr[0], dArr2[0]);
    }

    public Object parseResult(Intent intent, int resultCode) {
        throw new AbstractMethodError();
    }

    public int computeAdValue(xx0 ad) {
        throw new AbstractMethodError();
    }

    public Object getWrapped() {
        throw new AbstractMethodError();
    }

    public void attachTo(FrameLayout frameLayout) {
        throw new AbstractMethodError();
    }

    public void collectAdKeys(xx0 ad, Set keys) {
        throw new AbstractMethodError();
    }

    public void onShow() {
        throw new AbstractMethodError();
    }

    public void onHide() {
        throw new AbstractMethodError();
    }

    public double positionAt(double t) {
        throw new AbstractMethodError();
    }

    public void captureValues(TransitionSnapshot values) {
        throw new AbstractMethodError();
    }

    public Intent createIntent(ComponentActivity componentActivity, Object obj) {
        throw new AbstractMethodError();
    }

    public double slopeAt(double t) {
        throw new AbstractMethodError();
    }

    public void fillPositions(double t, double[] out) {
        throw new AbstractMethodError();
    }

    public void fillFloatPositions(double t, float[] out) {
        throw new AbstractMethodError();
    }

    public void update() {
        throw new AbstractMethodError();
    }

    public double interpolate(double t) {
        throw new AbstractMethodError();
    }

    public void fillSlopes(double t, double[] out) {
        throw new AbstractMethodError();
    }

    public double[] getTimePoints() {
        throw new AbstractMethodError();
    }

    public void accept(Object obj) {
        throw new AbstractMethodError();
    }

    public Placement place(Anchor anchor, View view) {
        throw new AbstractMethodError();
    }
}
