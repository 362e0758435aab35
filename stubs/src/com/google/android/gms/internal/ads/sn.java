/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the rewarded ad loader base.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import ads.client.AdStateListener;
import ads.client.OnAdMetadataChangedListener;
import ads.client.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzl;

/**
 * Abstract rewarded-ad binder base whose subclasses supply these operations; the no-argument
 * constructor attaches the interface under an empty descriptor.
 */
public abstract class sn extends x8 {

    public sn(String descriptor) {
        super(descriptor);
    }

    public sn() {
        super("");
    }

    public abstract ResponseInfo d();

    public abstract Bundle c();

    public abstract void A2(zzl request, ao callback);

    public abstract void p0(IObjectWrapper moduleHandle);

    public abstract boolean o();

    public abstract void v0(zzl request, ao callback);

    public abstract void W(boolean z);

    public abstract void y1(AdStateListener adStateListener);

    public abstract void R0(wn listener);

    public abstract void c2(bo listener);

    public abstract String e();

    public abstract void f1(OnAdMetadataChangedListener onAdMetadataChangedListener);

    public abstract qn j();

    public abstract void P0(zzbwd options);

    public abstract void Z0(IObjectWrapper moduleHandle, boolean z);
}
