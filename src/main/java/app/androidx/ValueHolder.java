/*
 * A get/set pair for one untyped value.
 */
package app.androidx;

/**
 * Carries one value alongside an event.
 */
public interface ValueHolder {
    Object getValue();

    void setValue(Object value);
}
