package app.androidx;

/**
 * Common super-interface of the marker interfaces.
 */
public interface BaseElement {
}
