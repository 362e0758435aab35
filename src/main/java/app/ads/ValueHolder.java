/*
 * Wraps one int whose use depends on kind, which is fixed at construction. The value is reported
 * as a local module version, boxed by a_5, mapped or passed through by toErrorCode, or handed by g
 * to a receiver type chosen by kind.
 */
package app.ads;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.au0;
import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.jl0;
import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.xl0;

import listeners.ParcelWriter;

public final class ValueHolder implements ModuleVersionSource, b20, k10, xl0, au0 {
    public final int kind;
    public int value;

    public ValueHolder() {
        kind = 9;
        value = 2;
    }

    public ValueHolder(int initialValue) {
        kind = 5;
        value = initialValue;
    }

    public ValueHolder(int initialValue, int kind) {
        this.kind = kind;
        value = initialValue;
    }

    /**
     * Kind 1 keeps second; any other kind keeps first.
     */
    public ValueHolder(int first, int second, int kind) {
        this.kind = kind;
        if (kind != 1) {
            value = first;
        } else {
            value = second;
        }
    }

    public ValueHolder(ValueHolder other) {
        kind = 10;
        value = other.value;
    }

    @Override
    public final Object a_5() {
        switch (this.kind) {
            default: {
                return Integer.valueOf(this.value);
            }

            case 11:
                return this.value;
        }
    }

    @Override
    public final int getLocalVersion(Context c, String e) {
        return this.value;
    }

    /**
     * Remote version is always 0, so under AdLifecycle.chooseModule's default rule a nonzero value
     * yields -1 and a zero value yields 0.
     */
    @Override
    public final int getRemoteVersion(Context c, String e, boolean l) {
        return 0;
    }

    public final int toErrorCode() {
        switch (this.kind) {
            default:
                return this.value;

            case 1:

                int v = this.value;
                // For kind 1, the value maps as follows: 2 to 10, 5 to 11, 29 to 12, 42 to 16, 22
                // to 1073741824, 23 to 15, and anything else to 0.
                int utils = v != 2 ? (v != 5 ? (v != 29 ? (v != 42 ? (v != 22 ? (v != 23 ? 0 : 15) : 1073741824) : 16) : 12) : 11) : 10;

                return utils;
        }
    }

    /**
     * Casts r according to kind, so a receiver of the wrong type throws ClassCastException. The
     * default branch writes value into a parcel from f0() and passes it with code 7 to q1.
     */
    @Override
    public final void g(Object r) {
        switch (this.kind) {
            default: {
                int value = this.value;
                w8 w = (kn) (ln) r;
                Parcel parcel = w.f0();
                parcel.writeInt(value);
                w.q1(parcel, 7);
                return;
            }

            case 3: {
                int v0 = this.value;
                ((ParcelWriter) r).handleValue(v0);
                return;
            }

            case 4: {
                int v = this.value;
                ((jl0) r).N(v);
                return;
            }

            case 7: {
                int v0 = this.value;
                ((ao) r).I(v0);
                return;
            }

            case 6:
                int v1 = this.value;
                ((ParcelWriter) r).handleValue(v1);
        }
    }
}
