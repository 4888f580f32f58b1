package app.androidx;

import android.os.IInterface;

/**
 * Remote controller of a native ad's video.
 */
public interface RemoteVideoController extends IInterface {
}
