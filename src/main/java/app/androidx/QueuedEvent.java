/*
 * Pooled holder linking one event to one subscriber, chained into a queue through next. obtain
 * reuses the most recently released holder under the POOL lock, or allocates a new one. release
 * clears all three fields so the pool keeps no event alive, and once 10000 holders are pooled it
 * drops further ones.
 */
package app.androidx;

import java.util.ArrayList;
import java.util.List;

/**
 * An event waiting in a QueuedEventQueue. Instances are pooled: obtain takes one, release gives it
 * back once delivered.
 */
public final class QueuedEvent {
    private static final List<QueuedEvent> POOL = new ArrayList<>();

    public Object event;
    public SubscriberEntry subscriber;
    public QueuedEvent next;

    private QueuedEvent(SubscriberEntry subscriber, Object event) {
        this.subscriber = subscriber;
        this.event = event;
    }

    public static QueuedEvent obtain(SubscriberEntry subscriber, Object event) {
        synchronized (POOL) {
            int size = POOL.size();
            if (size > 0) {
                QueuedEvent pending = POOL.remove(size - 1);
                pending.subscriber = subscriber;
                pending.event = event;
                return pending;
            }
        }
        // Allocation runs outside the lock since it touches no shared state.
        return new QueuedEvent(subscriber, event);
    }

    public static void release(QueuedEvent pending) {
        pending.event = null;
        pending.subscriber = null;
        pending.next = null;
        synchronized (POOL) {
            if (POOL.size() < 10000) {
                POOL.add(pending);
            }
        }
    }
}
