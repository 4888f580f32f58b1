/*
 * Holds the ad unit id and price the ad network reports for one shown ad, both fixed at
 * construction.
 */
package app.androidx;

/**
 * What the ad network reports about a shown ad; ecpm is its price as the network gives it.
 */
public class AdInfo {
    public final String adUnitId;
    public final String ecpm;

    public AdInfo(String adUnitId, String ecpm) {
        this.adUnitId = adUnitId;
        this.ecpm = ecpm;
    }
}
