/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: a binder interface of the SDK, named here as a type only.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface qf extends IInterface {
}
