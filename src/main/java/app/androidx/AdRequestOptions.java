package app.androidx;

/**
 * Request options taken from the app's manifest, carried by ContextConfig.
 */
public final class AdRequestOptions {
}
