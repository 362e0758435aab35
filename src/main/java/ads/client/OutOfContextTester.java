/*
 * Declares one call taking a message id plus two wrapped contexts, implemented by
 * OutOfContextTesterProxy and OutOfContextTesterStub.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OutOfContextTester extends IInterface {

    void runOutOfContextTest(String messageId, IObjectWrapper internalContext, IObjectWrapper testingContext);
}
