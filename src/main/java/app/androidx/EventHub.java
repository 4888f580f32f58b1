/*
 * Keeps, for each parameter type of a subscriber method, a list of entries found by reflection,
 * and routes each posted event to them. register fills the subscriptions map. post checks every
 * key against the event and calls foreground methods at once. Background methods go to an
 * EventDispatcher, which later calls deliver with a pooled QueuedEvent. unregister marks entries
 * inactive before removing them, so deliver can skip events already queued, and getDefault lazily
 * builds one shared hub on a cached thread pool.
 */
package app.androidx;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The app's event hub. register(subscriber) subscribes its public one-argument methods named
 * onEvent (called on the posting thread) and onEventBackgroundThread (called on the hub's
 * executor through an EventDispatcher); post(event) reaches every method whose parameter type
 * the event is an instance of.
 */
public final class EventHub {
    /**
     * volatile, so the double-checked locking in getDefault never hands another thread a partly
     * built hub.
     */
    private static volatile EventHub defaultInstance;

    /**
     * A posted event matches every key it is an instance of, so a String event reaches both
     * onEvent(String) and onEvent(Object) subscribers.
     */
    private final Map<Class<?>, List<SubscriberEntry>> subscriptions = new ConcurrentHashMap<>();
    private final Executor executor;
    private final EventDispatcher dispatcher;
    private final Logger logger = Logger.getLogger("EventHub");

    public EventHub() {
        this(Executors.newCachedThreadPool());
    }

    public EventHub(Executor executor) {
        this.executor = executor;
        this.dispatcher = new EventDispatcher(this);
    }

    public static EventHub getDefault() {
        if (defaultInstance == null) {
            synchronized (EventHub.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventHub();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        // getMethods lists only public methods, inherited ones included, so handlers that are not
        // public are never subscribed.
        for (Method method : subscriber.getClass().getMethods()) {
            String name = method.getName();
            boolean background = name.equals("onEventBackgroundThread");
            if ((background || name.equals("onEvent")) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                Class<?> eventType = method.getParameterTypes()[0];
                List<SubscriberEntry> entries = subscriptions.get(eventType);
                if (entries == null) {
                    entries = new CopyOnWriteArrayList<>();
                    subscriptions.put(eventType, entries);
                }
                // Registering the same object twice adds its entries twice, so each post then
                // calls it twice.
                entries.add(new SubscriberEntry(subscriber, method, background));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (List<SubscriberEntry> entries : subscriptions.values()) {
            for (SubscriberEntry entry : entries) {
                if (entry.subscriber == subscriber) {
                    // Clearing active first lets deliver drop background events already queued for
                    // this subscriber.
                    entry.active = false;
                    // Removing inside the loop works because CopyOnWriteArrayList iterators walk a
                    // snapshot.
                    entries.remove(entry);
                }
            }
        }
    }

    public void post(Object event) {
        for (Map.Entry<Class<?>, List<SubscriberEntry>> subscription : subscriptions.entrySet()) {
            // isInstance is false for null, so posting null reaches no subscriber.
            if (!subscription.getKey().isInstance(event)) {
                continue;
            }
            for (SubscriberEntry entry : subscription.getValue()) {
                if (entry.background) {
                    dispatcher.enqueue(entry, event);
                } else {
                    invoke(entry, event);
                }
            }
        }
    }

    public Executor getExecutor() {
        return executor;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Delivers a queued event unless its subscriber was unregistered meanwhile.
     */
    public void deliver(QueuedEvent pending) {
        Object event = pending.event;
        SubscriberEntry entry = pending.subscriber;
        // The fields are copied out first because release clears them for reuse.
        QueuedEvent.release(pending);
        if (entry.active) {
            invoke(entry, event);
        }
    }

    private void invoke(SubscriberEntry entry, Object event) {
        try {
            entry.method.invoke(entry.subscriber, event);
        } catch (InvocationTargetException e) {
            // An exception thrown by a subscriber is only logged with its cause, and the remaining
            // subscribers still get the event.
            logger.log(Level.SEVERE, "Could not dispatch " + event.getClass().getName() + " to " + entry.subscriber.getClass().getName(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
