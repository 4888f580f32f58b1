/*
 * Provides a ListenerBinding that pairs the listener from the injected provider with
 * DispatchTargets.DEFAULT.
 */
package app.androidx;

public final class ModuleProviderFactory implements InstanceFactory {
    public final ProviderModule module;
    public final InstanceProvider<ModuleListener> provider;

    public ModuleProviderFactory(ProviderModule module, InstanceProvider<ModuleListener> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleProviderFactory create(ProviderModule module, InstanceProvider<ModuleListener> provider) {
        return new ModuleProviderFactory(module, provider);
    }

    @Override
    public final Object get() {
        // A new binding is built on every call, and checkNotNull fails with the given message on
        // null.
        return FactoryChecks.checkNotNull(new ListenerBinding<>(this.provider.get(), DispatchTargets.DEFAULT), "Cannot return null from a non-@Nullable @Provides method");
    }
}
