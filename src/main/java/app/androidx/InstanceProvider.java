/*
 * Generic form of InstanceFactory whose get returns the type T.
 */
package app.androidx;

/**
 * Typed supplier of instances.
 */
public interface InstanceProvider<T> {
    T get();
}
