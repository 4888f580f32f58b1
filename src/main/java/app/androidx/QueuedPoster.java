package app.androidx;

/**
 * Queues an event for later delivery to one subscriber.
 */
public interface QueuedPoster {
    /**
     * Takes the SubscriberEntry and the event to hold until delivery.
     */
    void enqueue(SubscriberEntry subscriber, Object event);
}
