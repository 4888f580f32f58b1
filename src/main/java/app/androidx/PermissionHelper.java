/*
 * Checks the permission with ContextCompat and runs the action at once when it is granted.
 * Otherwise, and only for a FragmentActivity, it stores the action in pending and asks through
 * PermissionFactory. The callback takes pending and runs it only when agree is true.
 */
package app.androidx;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galnera.widget.permission.PermissionFactory;

import kotlin.Unit;

/**
 * Runs a network action once the app holds the network permission, asking for it first when it
 * is missing. release() drops an action still waiting for the answer.
 */
public class PermissionHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.INTERNET};

    private Runnable pending;

    public void runWithPermission(Activity activity, Runnable action) {
        if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            action.run();
        } else if (activity instanceof FragmentActivity) {
            pending = action;
            PermissionFactory.with((FragmentActivity) activity).request(PERMISSIONS, (agree, denied) -> {
                Runnable run = pending;
                // Clearing pending before running means a later answer or release finds nothing to
                // run.
                pending = null;
                if (agree && run != null) {
                    run.run();
                }
                return Unit.INSTANCE;
            });
        }
    }

    public void release() {
        pending = null;
    }
}
