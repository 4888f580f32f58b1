/*
 * Keeps a process-wide list of listeners without duplicates. On each close-system-dialogs
 * broadcast it reads the reason extra and calls onHomePressed or onRecentPressed on every
 * listener.
 */
package app.androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the user presses Home or Recents (the system closes its dialogs with
 * the reason "homekey" or "recentapps"). The application registers it for {@link #ACTION}.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    public static final String ACTION = Intent.ACTION_CLOSE_SYSTEM_DIALOGS;
    /**
     * Static and copy-on-write, so a listener added or removed during a callback does not disturb
     * the loop in onReceive.
     */
    private static final List<HomePressListener> LISTENERS = new CopyOnWriteArrayList<>();

    public interface HomePressListener {
        default void onHomePressed() {
        }

        default void onRecentPressed() {
        }
    }

    public static void addListener(HomePressListener listener) {
        // contains compares with equals, so a listener added twice is kept once, and null is
        // ignored.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(HomePressListener listener) {
        LISTENERS.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        // Any other reason, or none at all, calls no listener.
        String reason = intent.getStringExtra("reason");
        for (HomePressListener listener : LISTENERS) {
            if ("homekey".equals(reason)) {
                listener.onHomePressed();
            } else if ("recentapps".equals(reason)) {
                listener.onRecentPressed();
            }
        }
    }
}
