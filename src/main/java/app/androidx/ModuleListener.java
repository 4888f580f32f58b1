package app.androidx;

/**
 * Listener bound by ModuleProviderFactory.
 */
public interface ModuleListener {
}
