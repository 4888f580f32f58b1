/*
 * Shows a short toast.
 */
package app.androidx;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastUtil {
    public static void show(Context context, String msg) {
        // A null context or message does nothing instead of throwing.
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
