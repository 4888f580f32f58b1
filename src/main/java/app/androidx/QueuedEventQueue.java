/*
 * Synchronized singly linked queue. enqueue appends at tail and wakes any waiter, and poll unlinks
 * head, clearing tail when the queue becomes empty.
 */
package app.androidx;

/**
 * First-in first-out queue of QueuedEvents, linked through their next field.
 */
public final class QueuedEventQueue {
    private QueuedEvent head;
    private QueuedEvent tail;

    public synchronized void enqueue(QueuedEvent pending) {
        if (this.tail != null) {
            this.tail.next = pending;
            this.tail = pending;
        } else {
            this.head = pending;
            this.tail = pending;
        }
        notifyAll();
    }

    public synchronized QueuedEvent poll() {
        QueuedEvent pending = this.head;
        if (pending != null) {
            this.head = pending.next;
            if (this.head == null) {
                this.tail = null;
            }
        }
        return pending;
    }

    /**
     * Waits up to maxMillis for an event when the queue is empty.
     */
    public synchronized QueuedEvent poll(int maxMillis) throws InterruptedException {
        if (this.head == null) {
            // Waits only once, so a timeout with the queue still empty returns null; maxMillis of
            // 0 blocks until an enqueue calls notifyAll.
            wait(maxMillis);
        }
        return poll();
    }
}
