/*
 * Binder interface exposing the SDK's vj adapter creator and its zzen version, both as remote
 * calls.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.internal.ads.vj;

public interface LiteSdkInfo extends IInterface {
    vj getAdapterCreator() throws RemoteException;

    zzen getLiteSdkVersion() throws RemoteException;
}
