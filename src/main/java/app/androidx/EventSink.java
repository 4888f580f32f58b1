/*
 * Single-method sink that accepts an EventPayload through onEvent.
 */
package app.androidx;

public interface EventSink {
    void onEvent(EventPayload payload);
}
