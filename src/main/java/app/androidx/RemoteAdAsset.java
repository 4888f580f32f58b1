package app.androidx;

import android.os.IInterface;

/**
 * Remote image asset of a native ad.
 */
public interface RemoteAdAsset extends IInterface {
}
