/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the version of the installed ads module.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public class zzen implements Parcelable {

    public static final Parcelable.Creator<zzen> CREATOR = new Parcelable.Creator<zzen>() {
        @Override
        public zzen createFromParcel(Parcel source) {
            return new zzen();
        }

        @Override
        public zzen[] newArray(int size) {
            return new zzen[size];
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
