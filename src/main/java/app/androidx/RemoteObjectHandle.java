package app.androidx;

import android.os.IInterface;

/**
 * Handle of a remote object passed across the binder.
 */
public interface RemoteObjectHandle extends IInterface {
}
