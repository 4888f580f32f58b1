/*
 * Exercises EventHub and EventDispatcher with a subscriber whose handlers record the event and the
 * thread they ran on. The hub runs on a single-thread executor whose thread is named hub-worker,
 * so the recorded name shows where delivery happened. An Integer reaches onEvent on the posting
 * thread, while a String reaches onEventBackgroundThread on the worker.
 */
package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class EventDispatcherTest {
    public static final class Subscriber {
        /**
         * Only the background handler counts this down, so waiting on it waits just for worker
         * delivery; the fields are volatile because the worker writes them and the test thread
         * reads them.
         */
        final CountDownLatch latch = new CountDownLatch(1);
        volatile String thread;
        volatile Object received;

        public void onEventBackgroundThread(String event) {
            received = event;
            thread = Thread.currentThread().getName();
            latch.countDown();
        }

        public void onEvent(Integer event) {
            received = event;
            thread = Thread.currentThread().getName();
        }
    }

    private final EventHub hub = new EventHub(Executors.newSingleThreadExecutor(r -> new Thread(r, "hub-worker")));

    @Test
    public void enqueuedEventReachesSubscriberOnExecutorThenStops() throws Exception {
        Subscriber subscriber = new Subscriber();
        EventDispatcher dispatcher = new EventDispatcher(hub);
        dispatcher.enqueue(new SubscriberEntry(subscriber, Subscriber.class.getMethod("onEventBackgroundThread", String.class), true), "hello");
        assertTrue(subscriber.latch.await(2, TimeUnit.SECONDS));
        assertEquals("hello", subscriber.received);
        assertEquals("hub-worker", subscriber.thread);
        // Polls up to 40 times at 100 ms, about four seconds, for the dispatcher to clear its
        // running flag after its queue drains.
        for (int i = 0; i < 40 && dispatcher.running; i++) {
            Thread.sleep(100);
        }
        assertFalse(dispatcher.running);
    }

    @Test
    public void postReachesRegisteredSubscribersUntilUnregistered() throws Exception {
        Subscriber subscriber = new Subscriber();
        hub.register(subscriber);
        hub.post(7);
        assertEquals(7, subscriber.received);
        assertEquals(Thread.currentThread().getName(), subscriber.thread);
        hub.post("bg");
        assertTrue(subscriber.latch.await(2, TimeUnit.SECONDS));
        assertEquals("hub-worker", subscriber.thread);
        hub.unregister(subscriber);
        // After unregistering, received still holds "bg", which shows that 8 was never delivered.
        hub.post(8);
        assertEquals("bg", subscriber.received);
    }
}
