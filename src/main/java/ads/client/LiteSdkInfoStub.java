/*
 * Receiving side of LiteSdkInfo: asInterface turns a binder into a LiteSdkInfo, and t3 answers
 * codes 1 and 2 by calling the matching getter and writing its result after the no-exception
 * header.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

public abstract class LiteSdkInfoStub extends x8 implements LiteSdkInfo {
    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }
    public static LiteSdkInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        // A binder in the same process yields its local object directly, any other binder is
        // wrapped in LiteSdkInfoProxy, and a null input gives null.
        return queryLocalInterface instanceof LiteSdkInfo ? (LiteSdkInfo) queryLocalInterface : new LiteSdkInfoProxy(iBinder);
    }

    @Override
    public final boolean t3(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                // Codes other than 1 and 2 return false and write nothing.
                return false;
            }
            vj adapterCreator = getAdapterCreator();
            parcel2.writeNoException();
            y8.e(parcel2, adapterCreator);
        } else {
            zzen liteSdkVersion = getLiteSdkVersion();
            parcel2.writeNoException();
            y8.d(parcel2, liteSdkVersion);
        }
        return true;
    }
}
