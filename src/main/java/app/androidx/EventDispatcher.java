/*
 * Delivers queued events to subscribers on a worker taken from the EventHub executor, with at most
 * one run active at a time. enqueue adds under this object's lock and schedules a run only when
 * none is active; run drains the queue and hands each event to the hub's deliver.
 */
package app.androidx;

import java.util.logging.Level;

public final class EventDispatcher implements Runnable, QueuedPoster
{
    public final QueuedEventQueue queue;

    public final EventHub handler;

    public volatile boolean running;

    public EventDispatcher(final EventHub handler) {
        super();
        this.handler = handler;
        this.queue = new QueuedEventQueue();
    }

    @Override
    public void enqueue(final SubscriberEntry subscriber, final Object event) {
        final QueuedEvent pending = QueuedEvent.obtain(subscriber, event);
        synchronized (this) {
            this.queue.enqueue(pending);
            if (!this.running) {
                this.running = true;
                this.handler.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean idle = false;
        try {
            QueuedEvent pending;
            do {
                // After a timed wait comes back empty, the queue is polled again under the lock
                // enqueue uses, so an event added before the flag is cleared is delivered by this
                // run rather than left with no run to take it.
                while ((pending = this.queue.poll(1000)) == null) {
                    synchronized (this) {
                        pending = this.queue.poll();
                        if (pending == null) {
                            this.running = false;
                            idle = true;
                            return;
                        }
                    }
                    break;
                }
                this.handler.deliver(pending);
            } while (this.running);
        }
        catch (InterruptedException ex) {
            this.handler.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", ex);
        }
        finally {
            // After an idle end a new run may already own the flag, so only an aborted run clears it.
            if (!idle) {
                this.running = false;
            }
        }
    }
}
