/*
 * Base for ad loaders. A subclass implements load for the ad unit named by param, stores its ad
 * with setAd, and reports each stage through the notify methods to a single listener. Set param
 * and listener before load runs: without a param, getAdUnitId returns null, and without a listener
 * every notification is dropped.
 */
package app.androidx;

import android.content.Context;

/**
 * Loads one ad for the ad unit of its param and reports the outcome to its listener.
 */
public abstract class BaseAdLoader<P extends LoaderParam> {
    public final Context context;
    /**
     * The holder is final, so anyone keeping it sees whichever ad setAd stored last.
     */
    public final AdHolder adHolder = new AdHolder();
    /**
     * Read by getAdUnitId; replaced by setParam at any time.
     */
    public P param;
    public Listener listener;

    public BaseAdLoader(Context context) {
        this.context = context;
    }

    public abstract void load();

    public Context getContext() {
        return this.context;
    }

    public P getParam() {
        return this.param;
    }

    public void setParam(P param) {
        this.param = param;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getAdUnitId() {
        return this.param != null ? this.param.getId() : null;
    }

    public void setAd(Object ad) {
        this.adHolder.ad = ad;
    }

    public void onLoadStart() {
        AdLog.log(getClass().getSimpleName() + "#onLoadStart adUnitId=" + getAdUnitId());
        if (this.listener != null) {
            this.listener.onLoadStart(this);
        }
    }

    public void notifyLoadFailed() {
        // The ad is cleared before the listener hears of the failure, so the listener never sees a
        // stale ad from an earlier load.
        setAd(null);
        if (this.listener != null) {
            this.listener.onLoadFailed(this);
        }
    }

    /**
     * Leaves the held ad unchanged, so the listener sees whatever setAd stored before this call.
     */
    public void notifyLoaded() {
        if (this.listener != null) {
            this.listener.onLoaded(this);
        }
    }

    public void notifyClosed() {
        if (this.listener != null) {
            this.listener.onClosed(this);
        }
    }

    /**
     * The network id and platform id are passed to the listener unchanged.
     */
    public void notifyClicked(String adNetworkRitId, int platformId) {
        if (this.listener != null) {
            this.listener.onClicked(this, adNetworkRitId, platformId);
        }
    }

    public void notifyShown(String adNetworkRitId, int platformId) {
        if (this.listener != null) {
            this.listener.onShown(this, adNetworkRitId, platformId);
        }
    }

    public static final class AdHolder {
        public Object ad;

        public Object getAd() {
            return this.ad;
        }
    }

    public interface Listener {
        void onLoadStart(BaseAdLoader<?> loader);

        void onLoaded(BaseAdLoader<?> loader);

        void onLoadFailed(BaseAdLoader<?> loader);

        void onClosed(BaseAdLoader<?> loader);

        void onClicked(BaseAdLoader<?> loader, String adNetworkRitId, int platformId);

        void onShown(BaseAdLoader<?> loader, String adNetworkRitId, int platformId);
    }
}
