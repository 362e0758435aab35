/*
 * Uses the same parcel pattern as DynamiteLoaderProxy, but for the IDynamiteLoaderV2 descriptor.
 * Both methods write the context, the string, the int and a second wrapper in that order, and
 * differ only in the code passed to N: 2 versus 3.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.ParcelUtil;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.w8;

public final class DynamiteLoaderV2Proxy extends w8 {

    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 2);
    }

    public final IObjectWrapper createModuleV2(IObjectWrapper context, String str, int i, IObjectWrapper extra) throws RemoteException {
        Parcel parcel = f0();
        ParcelUtil.writeInterface(parcel, context);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelUtil.writeInterface(parcel, extra);
        return android.support.v4.media.d_2.u(N(parcel, 2));
    }

    public final IObjectWrapper createModuleV2WithFallback(IObjectWrapper context, String str, int i, IObjectWrapper extra) throws RemoteException {
        Parcel parcel = f0();
        ParcelUtil.writeInterface(parcel, context);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelUtil.writeInterface(parcel, extra);
        return android.support.v4.media.d_2.u(N(parcel, 3));
    }
}
