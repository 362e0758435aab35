/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's response info: ids, adapter responses and extras.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import ads.client.ResponseInfoStub;
import com.google.android.gms.ads.internal.client.zzu;
import java.util.ArrayList;
import java.util.List;

public abstract class ez extends ResponseInfoStub {

    public String j;
    public String k;
    public String l;
    public List<zzu> n = new ArrayList<>();
    public Bundle r = new Bundle();

    public zzu b() {
        return null;
    }
}
