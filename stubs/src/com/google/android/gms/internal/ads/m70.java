/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: a native ad holding its video controller.
 */
package com.google.android.gms.internal.ads;

import ads.client.VideoController;

public class m70 {

    public Holder a = new Holder();

    public static class Holder {
        public VideoController H() {
            return null;
        }
    }
}
