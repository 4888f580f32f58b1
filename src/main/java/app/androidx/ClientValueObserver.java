/*
 * Base for observers that watch shown ads. When a subclass reports that its threshold is reached,
 * this forwards it to notifyTriggered at most once per period.
 */
package app.androidx;

/**
 * Watches the value of the ads shown; once its threshold is reached it tells its listener, at most
 * once per period.
 */
public abstract class ClientValueObserver extends ObserverBase {
    public final long periodMs;
    public long lastReachedTime = -1;

    public ClientValueObserver(long periodMs, ObserverBase.Config config) {
        super(config);
        this.periodMs = periodMs;
    }

    public abstract void onAdShow(AdInfo info);

    public void onThresholdReached() {
        long now = System.currentTimeMillis();
        // Example: with periodMs 60000 and a last notice at 1000, a call at 30000 is dropped and
        // one at 61000 notifies. A lastReachedTime of -1 means there has been no notice yet.
        if (this.lastReachedTime >= 0 && now - this.lastReachedTime < this.periodMs) {
            return;
        }
        this.lastReachedTime = now;
        notifyTriggered();
    }
}
