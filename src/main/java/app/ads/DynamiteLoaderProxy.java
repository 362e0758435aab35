/*
 * Sends calls over a binder using the IDynamiteLoader descriptor. Each method takes a parcel from
 * f0(), writes its arguments in a fixed order, passes it to N with a per-method code (2, 8, 4 or
 * 7) and converts the reply with d_2.u. Because a Parcel is read back in write order, the sequence
 * of write calls must match the receiving side exactly. The descriptor and the integer 2 go to the
 * superclass constructor.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.ParcelUtil;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.w8;

public final class DynamiteLoaderProxy extends w8 {
  public DynamiteLoaderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
  }

  public final IObjectWrapper createModule(IObjectWrapper context, String str, int i) throws RemoteException {
    Parcel parcel = f0();
    ParcelUtil.writeInterface(parcel, context);
    parcel.writeString(str);
    parcel.writeInt(i);
    return android.support.v4.media.d_2.u(N(parcel, 2));
  }

  public final IObjectWrapper createModuleWithFallback(IObjectWrapper context, String str, int i, IObjectWrapper extra) throws RemoteException {
    Parcel parcel = f0();
    ParcelUtil.writeInterface(parcel, context);
    parcel.writeString(str);
    parcel.writeInt(i);
    ParcelUtil.writeInterface(parcel, extra);
    return android.support.v4.media.d_2.u(N(parcel, 8));
  }

  public final IObjectWrapper createModuleLocal(IObjectWrapper context, String str, int i) throws RemoteException {
    Parcel parcel = f0();
    ParcelUtil.writeInterface(parcel, context);
    parcel.writeString(str);
    parcel.writeInt(i);
    return android.support.v4.media.d_2.u(N(parcel, 4));
  }

  /**
   * The boolean travels as int 1 or 0, written before the long.
   */
  public final IObjectWrapper createModuleWithVersion(IObjectWrapper context, String str, boolean z, long j) throws RemoteException {
    Parcel parcel = f0();
    ParcelUtil.writeInterface(parcel, context);
    parcel.writeString(str);
    parcel.writeInt(z ? 1 : 0);
    parcel.writeLong(j);
    return android.support.v4.media.d_2.u(N(parcel, 7));
  }
}
