/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: reads a
 * wrapped object from a reply; checks that a value is there.
 */
package android.support.v4.media;

import android.os.Parcel;

import java.util.Objects;

import wrapper.ModuleContext;
import wrapper.ModuleHandle;

public final class d_2 {

    public static ModuleHandle u(Parcel reply) {
        ModuleHandle handle = ModuleContext.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }

    public static void A(Object value) {
        Objects.requireNonNull(value);
    }
}
