/*
 * Reads the eCPM an ad network reported in AdInfo as a float; a null info or an empty string
 * yields 0.
 */
package app.androidx;

import android.text.TextUtils;

public final class EcpmUtils {
    private EcpmUtils() {
    }

    /**
     * The eCPM of the shown ad, 0 when the network reported none.
     */
    public static float getEcpm(AdInfo info) {
        if (info == null || TextUtils.isEmpty(info.ecpm)) {
            return 0f;
        }
        return Float.parseFloat(info.ecpm);
    }
}
