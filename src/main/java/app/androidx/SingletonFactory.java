/*
 * Shared stateless factory whose get returns ServiceHandles.DEFAULT after a null check; create
 * always hands back the same INSTANCE.
 */
package app.androidx;

public final class SingletonFactory implements InstanceFactory {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory create() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return FactoryChecks.checkNotNull(ServiceHandles.DEFAULT, "Cannot return null from a non-@Nullable @Provides method");
    }
}
