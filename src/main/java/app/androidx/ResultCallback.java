/*
 * Binder callback receiving an event name and its data as strings.
 */
package app.androidx;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(String eventName, String eventData) throws RemoteException;
}
