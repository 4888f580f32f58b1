/*
 * Stand-in for the ad-helper SDK's ad manager (the ad network cannot be had here): loadAd fills
 * the placement with a LoadedAd and, like a network load, answers later on the main thread with an
 * AdSucEvent on the EventBus, as the SDK does when a load succeeds.
 */
package app.androidx;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Map<Integer, LoadedAd> ads = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(int adId) {
        UiHandler.getHandler().post(() -> {
            synchronized (ads) {
                ads.put(adId, new LoadedAd(adId));
            }
            EventBus.getDefault().post(new AdSucEvent(adId));
        });
    }

    public LoadedAd getAd(int adId) {
        synchronized (ads) {
            return ads.get(adId);
        }
    }

    /** Takes the loaded ad out of the manager; an ad is shown once. */
    public LoadedAd removeAd(int adId) {
        synchronized (ads) {
            return ads.remove(adId);
        }
    }
}
