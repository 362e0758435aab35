/*
 * Implements every pf callback as a do-nothing: each void method ignores its arguments, and M
 * returns null for any string, so callers never get a handle back.
 */
package ads.client;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.kf;
import com.google.android.gms.internal.ads.pf;

public final class NoOpAdEventHandler extends pf {
    @Override
    public final void I1(IObjectWrapper moduleContext, int version) {
    }

    @Override
    public final synchronized void B1(IObjectWrapper handle) {
    }

    @Override
    public final void W0(IObjectWrapper handle, String str) {
    }

    @Override
    public final void L1(IObjectWrapper handle) {
    }

    @Override
    public final void h3(IObjectWrapper handle) {
    }

    @Override
    public final void v2(IObjectWrapper handle) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void E1(kf handler) {
    }

    /**
     * Callers must cope with a null wrapper for every input.
     */
    @Override
    public final IObjectWrapper M(String str) {
        return null;
    }
}
