/*
 * Decodes transaction 1 under the IOutOfContextTester descriptor into a message id and two
 * IObjectWrapper values. It then runs the test on this object cast to ha0 and writes an empty
 * exception reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

/**
 * Binder stub for {@link OutOfContextTester}.
 */
public abstract class OutOfContextTesterStub extends x8 implements OutOfContextTester {

    public OutOfContextTesterStub() {
        super("com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final boolean t3(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        String string = data.readString();
        // Each binder becomes an IObjectWrapper via IObjectWrapper.Stub.asInterface, read in the
        // order OutOfContextTesterProxy writes them.
        IObjectWrapper internalContext = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        IObjectWrapper testingContext = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        y8.b(data);
        ((ha0) this).runOutOfContextTest(string, internalContext, testingContext);
        reply.writeNoException();
        return true;
    }
}
