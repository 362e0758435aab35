/*
 * Forwards runOutOfContextTest to a remote IOutOfContextTester as transaction 1, in a parcel
 * holding the message id and both wrapped contexts.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

/**
 * Binder proxy for {@link OutOfContextTester}.
 */
public final class OutOfContextTesterProxy extends w8 implements OutOfContextTester {

    public OutOfContextTesterProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }

    @Override
    public final void runOutOfContextTest(String messageId, IObjectWrapper internalContext,
                                          IObjectWrapper testingContext) {
        Parcel data = f0();
        // Write order is message id, internal context, testing context, matching the order
        // OutOfContextTesterStub reads them.
        data.writeString(messageId);
        y8.e(data, internalContext);
        y8.e(data, testingContext);
        q1(data, 1);
    }
}
