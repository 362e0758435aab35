package ads.client;

import com.google.android.gms.internal.ads.kf;
import com.google.android.gms.internal.ads.pf;

import wrapper.ModuleContext;
import wrapper.ModuleHandle;

public final class NoOpAdEventHandler extends pf {
    @Override
    public final void I1(ModuleContext moduleContext, int version) {
    }

    @Override
    public final synchronized void B1(ModuleHandle handle) {
    }

    @Override
    public final void W0(ModuleHandle handle, String str) {
    }

    @Override
    public final void L1(ModuleHandle handle) {
    }

    @Override
    public final void h3(ModuleHandle handle) {
    }

    @Override
    public final void v2(ModuleHandle handle) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void E1(kf handler) {
    }

    @Override
    public final ModuleHandle M(String str) {
        return null;
    }
}
