/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the ad event handler base.
 */
package com.google.android.gms.internal.ads;

import wrapper.ModuleContext;
import wrapper.ModuleHandle;

public abstract class pf extends x8 {

    public pf(String descriptor) {
        super(descriptor);
    }

    public pf() {
        super("");
    }

    public abstract void I1(ModuleContext moduleContext, int version);

    public abstract void B1(ModuleHandle handle);

    public abstract void W0(ModuleHandle handle, String str);

    public abstract void L1(ModuleHandle handle);

    public abstract void h3(ModuleHandle handle);

    public abstract void v2(ModuleHandle handle);

    public abstract void d();

    public abstract void E1(kf handler);

    public abstract ModuleHandle M(String str);
}
