package ads.client;

import android.os.IInterface;

import wrapper.ModuleHandle;

public interface OutOfContextTester extends IInterface {

    void runOutOfContextTest(String messageId, ModuleHandle internalContext, ModuleHandle testingContext);
}
