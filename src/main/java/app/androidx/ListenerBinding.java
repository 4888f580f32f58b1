/*
 * Holds both values in public final fields, set once by the constructor, which accepts nulls
 * without checking.
 */
package app.androidx;

import java.util.concurrent.Executor;

/**
 * A listener together with the executor its calls run on.
 */
public final class ListenerBinding<T> {
    public final T listener;
    public final Executor executor;

    public ListenerBinding(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
