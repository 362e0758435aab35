/*
 * Declares the binder callback that tells another process which tables were invalidated.
 */
package app.data.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidatedTables(String[] tables) throws RemoteException;
}
