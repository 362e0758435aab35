/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's out-of-context tester implementation.
 */
package com.google.android.gms.internal.ads;

import ads.client.OutOfContextTesterStub;

public abstract class ha0 extends OutOfContextTesterStub {
}
