/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the ad event handler base.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;


public abstract class pf extends x8 {

    public pf(String descriptor) {
        super(descriptor);
    }

    public pf() {
        super("");
    }

    public abstract void I1(IObjectWrapper moduleContext, int version);

    public abstract void B1(IObjectWrapper handle);

    public abstract void W0(IObjectWrapper handle, String str);

    public abstract void L1(IObjectWrapper handle);

    public abstract void h3(IObjectWrapper handle);

    public abstract void v2(IObjectWrapper handle);

    public abstract void d();

    public abstract void E1(kf handler);

    public abstract IObjectWrapper M(String str);
}
