package app.androidx;

/**
 * Module whose provided bindings ModuleProviderFactory builds.
 */
public class ProviderModule {
}
