package app.androidx;

import android.os.IInterface;

/**
 * Remote attribution info of a native ad.
 */
public interface RemoteAdInfo extends IInterface {
}
