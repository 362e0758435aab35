/*
 * Requests a new OutOfContextTester from a remote IOutOfContextTesterCreator. It writes the
 * wrapped context, the configuration and the fixed number 231700000, sends transaction 1 via i0,
 * and reads a binder back from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

/** Creates {@link OutOfContextTester} instances. */
public final class OutOfContextTesterCreatorProxy extends w8 {

    public OutOfContextTesterCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
    }

    public final OutOfContextTester newOutOfContextTester(IObjectWrapper internalContext,
                                                          vj config) throws RemoteException {
        Parcel data = f0();
        y8.e(data, internalContext);
        y8.e(data, config);
        data.writeInt(231700000);
        Parcel reply = i0(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        OutOfContextTester tester;
        // A null binder yields a null tester rather than an exception, so callers must check the
        // result.
        if (readStrongBinder == null) {
            tester = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            // An in-process object is used directly; otherwise the binder is wrapped in a new
            // OutOfContextTesterProxy.
            if (queryLocalInterface instanceof OutOfContextTester) {
                tester = (OutOfContextTester) queryLocalInterface;
            } else {
                tester = new OutOfContextTesterProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return tester;
    }
}
