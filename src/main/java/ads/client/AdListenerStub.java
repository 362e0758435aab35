/*
 * Receiving side of the ad listener binder: t3 maps each incoming code to one AdListener method
 * and reads any arguments from parcel in the order the proxy wrote them.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

public abstract class AdListenerStub extends x8 implements AdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }
    @Override
    public final boolean t3(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                onAdClickedListener();
                break;
            case 2:
                int readInt = parcel.readInt();
                // y8.b runs after the last argument is read and before the callback; case 8 keeps
                // the same order.
                y8.b(parcel);
                onAdFailedToLoad(readInt);
                break;
            case 3:
                // Acknowledged without dispatching a callback.
                break;
            case 4:
                onAdOpened();
                break;
            case 5:
                onAdClosed();
                break;
            case 6:
                onAdImpression();
                break;
            case 7:
                onAdSwipeGestureClicked();
                break;
            case 8:
                zze error = (zze) y8.a(parcel, zze.CREATOR);
                y8.b(parcel);
                onAdFailedToLoadWithError(error);
                break;
            case 9:
                onAdMetadataChanged();
                break;
            default:
                // Unknown codes return false with nothing written to the reply, while handled ones
                // fall through to writeNoException below.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
