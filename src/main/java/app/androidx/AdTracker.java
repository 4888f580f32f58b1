/*
 * Counts ad events across the process. The method is synchronized on the class, so concurrent
 * calls never lose an increment.
 */
package app.androidx;

/**
 * Counts the ad events (shows and clicks) reported by the loaders.
 */
public final class AdTracker {
    private static int count;

    private AdTracker() {
    }

    public static synchronized void track() {
        count++;
        AdLog.log("AdTracker#track count=" + count);
    }
}
