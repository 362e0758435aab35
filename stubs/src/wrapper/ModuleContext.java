/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the wrapper of an object handed to the ads module.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.dynamic.IObjectWrapper;

public class ModuleContext extends IObjectWrapper.Stub implements ModuleHandle {

    public final Object wrapped;

    public ModuleContext(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ModuleHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof ModuleHandle ? (ModuleHandle) local : new Remote(binder);
    }

    static final class Remote implements ModuleHandle {
        private final IBinder binder;

        Remote(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
