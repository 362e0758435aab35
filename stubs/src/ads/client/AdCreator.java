/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the creator of an ad object: from the ads module, from the lightweight client, or the no-ad fallback.
 */
package ads.client;

import android.os.RemoteException;

public abstract class AdCreator {

    public Object createFallback() {
        return null;
    }

    public Object createRemote(AdManagerCreator adManagerCreator) throws RemoteException {
        return null;
    }

    public Object createLocal() {
        return null;
    }

    public Object createLightweight() {
        return null;
    }

    public Object createFromService(AdManagerCreator adManagerCreator) throws RemoteException {
        return null;
    }

    public Object createDirect() {
        return null;
    }
}
