package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

import wrapper.ModuleContext;
import wrapper.ModuleHandle;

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
        ModuleHandle internalContext = ModuleContext.asInterface(data.readStrongBinder());
        ModuleHandle testingContext = ModuleContext.asInterface(data.readStrongBinder());
        y8.b(data);
        ((ha0) this).runOutOfContextTest(string, internalContext, testingContext);
        reply.writeNoException();
        return true;
    }
}
