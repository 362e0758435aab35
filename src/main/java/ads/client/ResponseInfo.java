/*
 * Binder interface for the details of an ad response: ids, mediation adapter class name, extras,
 * the loaded adapter's zzu info and the list of adapter responses.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzu;

import java.util.List;

public interface ResponseInfo extends IInterface {
    zzu getLoadedAdapterResponseInfo() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getResponseId() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    String getRequestId() throws RemoteException;

    List getAdapterResponses() throws RemoteException;
}
