/*
 * Gives one shared StartupPolicy whose canStartDirectly says whether this process may start an
 * activity the ordinary way.
 */
package app.androidx;

import android.app.ActivityManager;
import android.os.Build;

/**
 * Decides whether an activity may be started the ordinary way. From Android 10 a process in the
 * background may not start activities, so those go through the startup helper instead.
 */
public final class StartupPolicy {
    private static final StartupPolicy INSTANCE = new StartupPolicy();

    private StartupPolicy() {
    }

    public static StartupPolicy getInstance() {
        return INSTANCE;
    }

    public boolean canStartDirectly() {
        // Below Android 10 there is no background-start limit, so the answer is always true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // getMyMemoryState fills in this process's importance, where lower means more important:
        // foreground (100) and visible (200) pass, while service or cached processes (300 and up)
        // fail.
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
