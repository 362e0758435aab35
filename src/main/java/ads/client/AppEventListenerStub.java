/*
 * Unpacks transaction code 1 under the IAppEventListener descriptor into two strings. It delivers
 * them to onAppEvent on this object cast to h9, then writes an empty exception reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

/** Stub to receive app event callbacks. */
public abstract class AppEventListenerStub extends x8 implements AppEventListener {

    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
    }

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final boolean t3(int i, Parcel parcel, Parcel parcel2) {
        // Every other code is declined by returning false.
        if (i != 1) {
            return false;
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        y8.b(parcel);
        ((h9) this).onAppEvent(readString, readString2);
        parcel2.writeNoException();
        return true;
    }
}
