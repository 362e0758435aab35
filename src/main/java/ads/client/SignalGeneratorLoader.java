/*
 * Produces a signal generator object in one of two ways. createRemote asks an AdManagerCreator's
 * createNativeAdOptions over Binder. createLocal looks up the creator binder through
 * ServiceHolder, prefers a same-process implementation and otherwise builds an ip proxy, then
 * calls F1 with the wrapped context and signal config. createFallback returns null, so no
 * placeholder exists.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.vj;

import modules.ServiceHolder;

public final class SignalGeneratorLoader extends AdCreator {
    @Override
    public final Object createFallback() {
        return null;
    }

    /**
     * Both are set once in the constructor and are passed unchanged to each creation path.
     */
    public final Context context;
    public final vj signalConfig;

    public SignalGeneratorLoader(Context context, sj signalConfig) {
        super();
        this.context = context;
        this.signalConfig = signalConfig;
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) throws RemoteException {
        return adManagerCreator.createNativeAdOptions(ObjectWrapper.wrap(context), signalConfig, 231700000);
    }

    @Override
    public final Object createLocal() {
        IObjectWrapper moduleContext = ObjectWrapper.wrap(context);
        kp creator;
        try {
            // Loading the module or querying its interface may throw; every such exception makes
            // createLocal return null.
            IBinder iBinder = ServiceHolder.getInstance(context).loadBinder("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
            // Reading the field makes sure the creator class is initialized.
            int creatorInit = jp.j;
            // With no binder, creator stays null, and the F1 call below fails into the null
            // result.
            if (iBinder == null) {
                creator = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                // queryLocalInterface returns the implementation only when the binder lives in
                // this process; otherwise the binder is wrapped in an ip proxy.
                if (queryLocalInterface instanceof kp) {
                    creator = (kp) queryLocalInterface;
                } else {
                    creator = new ip(iBinder);
                }
            }
        } catch (Exception e) {
            // The module could not be loaded.
            return null;
        }
        try {
            // A null creator throws NullPointerException, and a dead or failing remote side throws
            // RemoteException; both give a null result.
            return ((ip) creator).F1(moduleContext, this.signalConfig);
        } catch (RemoteException | NullPointerException e2) {
            return null;
        }
    }
}
