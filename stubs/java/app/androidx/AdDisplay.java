/*
 * Stand-in for the ad-helper SDK's display call: there is no ad network to render, so showing
 * marks the ad as shown for the activity that asked.
 */
package app.androidx;

import android.app.Activity;

public final class AdDisplay {
    private AdDisplay() {
    }

    public static void show(Object ad, Activity activity) {
        if (ad instanceof LoadedAd && activity != null && !activity.isFinishing()) {
            ((LoadedAd) ad).markShown();
        }
    }
}
