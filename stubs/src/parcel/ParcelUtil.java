/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: writes a binder interface into a parcel.
 */
package parcel;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtil {

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
