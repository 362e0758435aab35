/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the video options.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public class zzw implements Parcelable {

    public static final Parcelable.Creator<zzw> CREATOR = new Parcelable.Creator<zzw>() {
        @Override
        public zzw createFromParcel(Parcel source) {
            return new zzw();
        }

        @Override
        public zzw[] newArray(int size) {
            return new zzw[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
