/*
 * Divides pixels by the display density to get dp.
 */
package app.androidx;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Converts pixels to the density-independent size the ad slot takes.
     */
    public static int toViewSize(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 101 px at density 3 is
        // 33.67, which gives 34.
        return (int) (px / density + 0.5f);
    }
}
