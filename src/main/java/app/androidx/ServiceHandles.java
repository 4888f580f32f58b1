/*
 * Holds the one shared handle named "default"; the private constructor keeps the class from being
 * instantiated.
 */
package app.androidx;

public final class ServiceHandles {
    public static final ServiceHandle DEFAULT = new ServiceHandle("default");

    private ServiceHandles() {
    }
}
