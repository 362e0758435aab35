/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: a request parcel to the ads module service.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzfjy implements Parcelable {

    public static final Parcelable.Creator<zzfjy> CREATOR = new Parcelable.Creator<zzfjy>() {
        @Override
        public zzfjy createFromParcel(Parcel source) {
            return new zzfjy(source.readInt(), source.createByteArray());
        }

        @Override
        public zzfjy[] newArray(int size) {
            return new zzfjy[size];
        }
    };

    public final int version;
    public final byte[] payload;

    public zzfjy(int version, byte[] payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeByteArray(payload);
    }
}
