package app.androidx;

/**
 * An event passed through EventSink and EventReceiver.
 */
public interface EventPayload {
}
