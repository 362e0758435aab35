/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: reads a
 * wrapped object from a reply.
 */
package android.support.v4.media;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class d_2 {

    public static IObjectWrapper u(Parcel reply) {
        IObjectWrapper handle = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }
}
