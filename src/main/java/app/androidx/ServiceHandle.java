/*
 * A named handle whose name is fixed at construction.
 */
package app.androidx;

/**
 * Named handle of a service that SingletonFactory hands out.
 */
public final class ServiceHandle {
    public final String name;

    public ServiceHandle(String name) {
        this.name = name;
    }
}
