/*
 * Stand-in for the ad-helper SDK's loaded ad: the placement id and its full-screen form.
 */
package app.androidx;

import android.app.Activity;

public class LoadedAd {
    public final int adId;
    private boolean shown;

    public LoadedAd(int adId) {
        this.adId = adId;
    }

    public LoadedAd getFullScreenAd() {
        return this;
    }

    public void show(Activity activity) {
        AdDisplay.show(this, activity);
    }

    public boolean isShown() {
        return shown;
    }

    void markShown() {
        shown = true;
    }
}
