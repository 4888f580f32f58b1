/*
 * Binder interface with one call, isAdRecorded, that takes a remote object handle.
 */
package app.androidx;

import android.os.IInterface;
import android.os.RemoteException;

public interface NativeAdChecker extends IInterface {
    boolean isAdRecorded(RemoteObjectHandle handle) throws RemoteException;
}
