/*
 * Declares an IInterface that loads an ad from a zzs request and reports readiness; only isReady
 * declares RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;

public interface AdStateListener extends IInterface {

    void loadAd(zzs request);

    boolean isReady() throws RemoteException;
}
