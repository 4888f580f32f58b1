/*
 * Reads the application's display label through the context that AppApplication holds.
 */
package app.androidx;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.galnera.widget.application.AppApplication;

public final class AdUtil {

    /**
     * The application's label, or null before the application has a context.
     */
    public static String getAppName() {
        Context context = AppApplication.Companion.getContext();
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        // loadLabel returns a CharSequence, and String.valueOf turns it into a String.
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }
}
