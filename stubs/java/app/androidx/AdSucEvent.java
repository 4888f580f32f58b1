/*
 * Stand-in for the ad-helper SDK's "ad loaded" event, posted on the EventBus.
 */
package app.androidx;

public class AdSucEvent {
    public final int adId;

    public AdSucEvent(int adId) {
        this.adId = adId;
    }
}
