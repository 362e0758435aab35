/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the adapter creator's binder conversion.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class uj {

    public static vj u3(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        return local instanceof vj ? (vj) local : new Proxy(binder);
    }

    static final class Proxy extends w8 implements vj {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator", 0);
        }
    }
}
