/*
 * Server side of a Binder interface for native content ads: the descriptor passed to the base stub
 * names the interface, and dispatchTransact turns each incoming transaction code into a call on an
 * abstract method, then writes the result into the reply Parcel. Subclasses supply the getters,
 * destroy and the Bundle handlers; this class only routes and marshals.
 */
package app.androidx;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class NativeContentAdStub extends BaseBinderStub implements NativeContentAdApi {
    public NativeContentAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 2 to 17 are handled; any other code, including 1, returns false so the caller
        // treats it as unknown.
        switch (code) {
            case 2: {
                RemoteObjectHandle handle = getObjectForCode2();
                // Each reply starts with the no-exception header before any value, because the
                // calling side reads that header first.
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, handle);
                return true;
            }
            case 3: {
                String text = getTextForCode3();
                reply.writeNoException();
                // A null string is allowed here; writeString encodes it and readString on the
                // other side returns null.
                reply.writeString(text);
                return true;
            }
            case 4: {
                List list = getListForCode4();
                reply.writeNoException();
                reply.writeList(list);
                return true;
            }
            case 5: {
                String text = getTextForCode5();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 6: {
                RemoteAdAsset asset = getAssetForCode6();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, asset);
                return true;
            }
            case 7: {
                String text = getTextForCode7();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 8: {
                String text = getTextForCode8();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 9: {
                Bundle extras = getExtras();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, extras);
                return true;
            }
            case 10:
                destroy();
                // destroy returns no value, so the reply holds only the header.
                reply.writeNoException();
                return true;
            case 11: {
                RemoteVideoController videoController = getVideoController();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, videoController);
                return true;
            }
            case 12:
                // Codes 12 to 14 read a Bundle argument from the request Parcel before calling the
                // handler; 13 also writes the handler's boolean back.
                handleBundleForCode12(ParcelHelper.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 13: {
                boolean result = checkBundleForCode13(ParcelHelper.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                ParcelHelper.writeBoolean(reply, result);
                return true;
            }
            case 14:
                handleBundleForCode14(ParcelHelper.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 15: {
                RemoteAdInfo info = getInfoForCode15();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, info);
                return true;
            }
            case 16: {
                RemoteObjectHandle handle = getObjectForCode16();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, handle);
                return true;
            }
            case 17: {
                String text = getTextForCode17();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            default:
                return false;
        }
    }
}
