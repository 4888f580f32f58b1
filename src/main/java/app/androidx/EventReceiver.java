/*
 * Callback interface that takes an EventPayload through its single onEvent method.
 */
package app.androidx;

public interface EventReceiver {
    void onEvent(EventPayload payload);
}
