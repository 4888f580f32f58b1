/*
 * Sends ad SDK messages to the Android debug log, always under one tag.
 */
package app.androidx;

import android.util.Log;

/**
 * Debug log of the ad SDK.
 */
public final class AdLog {
    public static final String TAG = "AdSdk";

    private AdLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
