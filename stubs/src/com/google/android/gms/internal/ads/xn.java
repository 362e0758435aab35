/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the proxy of the rewarded-ad creator.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class xn extends w8 {

    public xn(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator", 0);
    }

    public IBinder F1(IObjectWrapper context, String adUnitId, vj adapterCreator) throws RemoteException {
        Parcel data = f0();
        y8.e(data, context);
        data.writeString(adUnitId);
        y8.e(data, adapterCreator);
        Parcel reply = i0(data, 1);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
