/*
 * Each method name carries the transaction code of the remote call it stands for, except the
 * extras, destroy and video-controller calls. Every call may throw RemoteException when the binder
 * transaction fails. Handles, assets, info and the video controller are IInterface types, so each
 * is backed by a binder rather than a copy of the data.
 */
package app.androidx;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/**
 * The calls of a native content ad, one per transaction code.
 */
public interface NativeContentAdApi {
    RemoteObjectHandle getObjectForCode2() throws RemoteException;

    String getTextForCode3() throws RemoteException;

    /**
     * Raw List, so the element type is not fixed here.
     */
    List getListForCode4() throws RemoteException;

    String getTextForCode5() throws RemoteException;

    RemoteAdAsset getAssetForCode6() throws RemoteException;

    String getTextForCode7() throws RemoteException;

    String getTextForCode8() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    void destroy() throws RemoteException;

    RemoteVideoController getVideoController() throws RemoteException;

    void handleBundleForCode12(Bundle bundle) throws RemoteException;

    boolean checkBundleForCode13(Bundle bundle) throws RemoteException;

    void handleBundleForCode14(Bundle bundle) throws RemoteException;

    RemoteAdInfo getInfoForCode15() throws RemoteException;

    RemoteObjectHandle getObjectForCode16() throws RemoteException;

    String getTextForCode17() throws RemoteException;
}
