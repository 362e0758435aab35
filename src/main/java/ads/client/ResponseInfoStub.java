/*
 * Receiving side of ResponseInfo: asInterface turns a binder into a ResponseInfo, and t3 answers
 * six codes by writing values from the ez object behind this stub. None of the codes reads
 * arguments from the incoming parcel.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

public abstract class ResponseInfoStub extends x8 implements ResponseInfo {
    public ResponseInfoStub() {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
    }
    public static ResponseInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        // Same-process binders give back their local object, others are wrapped in
        // ResponseInfoProxy, and a null binder yields null.
        return queryLocalInterface instanceof ResponseInfo ? (ResponseInfo) queryLocalInterface : new ResponseInfoProxy(iBinder);
    }

    // The only implementation is ez, so its fields are read directly.
    @Override
    public final boolean t3(int i, Parcel parcel, Parcel parcel2) {
        // Every handled case casts this to ez, so a subclass that is not an ez throws
        // ClassCastException on any known code.
        switch (i) {
            case 1: {
                ez info = (ez) this;
                parcel2.writeNoException();
                parcel2.writeString(info.j);
                return true;
            }
            case 2: {
                ez info = (ez) this;
                parcel2.writeNoException();
                parcel2.writeString(info.k);
                return true;
            }
            case 3: {
                ez info = (ez) this;
                parcel2.writeNoException();
                parcel2.writeTypedList(info.n);
                return true;
            }
            case 4: {
                // Code 4 is the only case that calls a method, b(), instead of reading a field;
                // its result is written with y8.d, and so is field r for code 5.
                zzu adapterInfo = ((ez) this).b();
                parcel2.writeNoException();
                y8.d(parcel2, adapterInfo);
                return true;
            }
            case 5: {
                ez info = (ez) this;
                parcel2.writeNoException();
                y8.d(parcel2, info.r);
                return true;
            }
            case 6: {
                ez info = (ez) this;
                parcel2.writeNoException();
                parcel2.writeString(info.l);
                return true;
            }
            default:
                return false;
        }
    }
}
