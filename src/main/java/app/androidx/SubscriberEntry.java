/*
 * Records a subscriber object, the method to invoke on it, and whether that call runs in the
 * background.
 */
package app.androidx;

import java.lang.reflect.Method;

/**
 * One subscribing method of a subscriber registered with an EventHub.
 */
public final class SubscriberEntry {
    public final Object subscriber;
    public final Method method;
    public final boolean background;
    /**
     * Volatile, so a change made on one thread is seen by the others; every entry starts active.
     */
    public volatile boolean active = true;

    public SubscriberEntry(Object subscriber, Method method, boolean background) {
        this.subscriber = subscriber;
        this.method = method;
        this.background = background;
    }
}
