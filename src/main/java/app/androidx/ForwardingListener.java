/*
 * Adapts an EventReceiver to the EventSink interface by passing every payload straight to it.
 */
package app.androidx;

public final class ForwardingListener implements EventSink {
    public final EventReceiver delegate;

    public ForwardingListener(EventReceiver delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(EventPayload payload) {
        this.delegate.onEvent(payload);
    }
}
