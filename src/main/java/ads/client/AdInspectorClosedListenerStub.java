/*
 * Receives the inspector-closed callback over Binder: transaction code 1 reads a zze from the
 * incoming parcel through its CREATOR, passes it to onAdInspectorClosed, then writes an empty
 * success reply; subclasses supply the handler.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

public abstract class AdInspectorClosedListenerStub extends x8 implements AdInspectorClosedListener {
    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean t3(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            zze details = (zze) y8.a(parcel, zze.CREATOR);
            y8.b(parcel);
            onAdInspectorClosed(details);
            parcel2.writeNoException();
            return true;
        }
        // Any other transaction code is reported as not handled here.
        return false;
    }
}
