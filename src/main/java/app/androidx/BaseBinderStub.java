/*
 * Server side of a Binder interface. The constructor registers this object under its descriptor.
 * onTransact checks the caller's interface token on call codes, and a subclass reads arguments and
 * writes replies in dispatchTransact.
 */
package app.androidx;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of one interface descriptor: a call transaction must carry that descriptor and is
 * then handed to dispatchTransact.
 */
public abstract class BaseBinderStub extends Binder implements IInterface {
    public final String descriptor;

    public BaseBinderStub(String descriptor) {
        this.descriptor = descriptor;
        // Lets a caller in the same process get this object back from queryLocalInterface instead
        // of a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system codes such as INTERFACE_TRANSACTION. Binder
        // answers those, and any it does not handle fall through to dispatchTransact.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the parcel's interface token is not this descriptor,
            // so such a call never reaches dispatchTransact.
            data.enforceInterface(this.descriptor);
        }
        return dispatchTransact(code, data, reply, flags);
    }

    public abstract boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
