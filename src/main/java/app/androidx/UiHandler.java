/*
 * Hands out one Handler on the main looper, created on first use.
 */
package app.androidx;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class UiHandler {
    private static Handler handler;

    /**
     * Synchronized, so two threads making the first call at once still share one handler.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
