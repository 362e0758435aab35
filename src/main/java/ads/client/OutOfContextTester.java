package ads.client;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;


public interface OutOfContextTester extends IInterface {

    void runOutOfContextTest(String messageId, IObjectWrapper internalContext, IObjectWrapper testingContext);
}
