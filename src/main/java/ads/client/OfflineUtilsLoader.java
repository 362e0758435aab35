/*
 * Builds an offline-utils object in one of two ways. createRemote asks an AdManagerCreator's
 * createAdOverlay over Binder. createLocal loads a creator binder from ServiceHolder, uses the
 * local implementation or wraps the binder in a wl proxy, then calls F1 with the wrapped context
 * and signal config. createFallback returns null, so no substitute object exists.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.wl;
import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.ads.yl;

import modules.ServiceHolder;

public final class OfflineUtilsLoader extends AdCreator {
    @Override
    public final Object createFallback() {
        return null;
    }

    /**
     * Both fields are set once in the constructor and are read by createRemote and createLocal.
     */
    public final Context context;
    public final vj signalConfig;

    public OfflineUtilsLoader(Context context, sj signalConfig) {
        super();
        this.context = context;
        this.signalConfig = signalConfig;
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) throws RemoteException {
        return adManagerCreator.createAdOverlay(ObjectWrapper.wrap(context), signalConfig, 231700000);
    }

    @Override
    public final Object createLocal() {
        IObjectWrapper moduleContext = ObjectWrapper.wrap(context);
        yl creator;
        try {
            // Any exception from loading or from the interface lookup ends createLocal with null.
            IBinder iBinder = ServiceHolder.getInstance(context).loadBinder("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            // Reading the field makes sure the creator class is initialized.
            int creatorInit = xl.j;
            // A missing binder leaves creator null; the later call then fails and yields null.
            if (iBinder == null) {
                creator = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // A binder from this process returns its local implementation; a binder from
                // another process returns null here and is wrapped in a proxy.
                if (queryLocalInterface instanceof yl) {
                    creator = (yl) queryLocalInterface;
                } else {
                    creator = new wl(iBinder);
                }
            }
        } catch (Exception e) {
            // The module could not be loaded.
            return null;
        }
        try {
            // With a null creator this throws NullPointerException, which is caught like a failed
            // remote call, so either failure returns null.
            return ((wl) creator).F1(moduleContext, this.signalConfig);
        } catch (RemoteException | NullPointerException e2) {
            return null;
        }
    }
}
