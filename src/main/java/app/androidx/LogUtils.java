/*
 * Writes error-level messages to logcat, always under the fixed tag AdSdk.
 */
package app.androidx;

import android.util.Log;

/**
 * Error log of the SDK activities.
 */
public final class LogUtils {
    public static final String TAG = "AdSdk";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
