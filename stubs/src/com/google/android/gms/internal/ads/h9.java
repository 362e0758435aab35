/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's app-event listener implementation.
 */
package com.google.android.gms.internal.ads;

import ads.client.AppEventListenerStub;

public abstract class h9 extends AppEventListenerStub {
}
