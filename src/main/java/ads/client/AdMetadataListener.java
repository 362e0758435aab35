package ads.client;

import android.os.IInterface;

/**
 * Binder interface for ad metadata listeners.
 */
public interface AdMetadataListener extends IInterface {
}
