/*
 * Eagerly created singleton that forwards boolean reads and writes to Stores unchanged, passing
 * the caller's default through to Stores.getBoolean.
 */
package app.androidx;

import com.galnera.widget.util.stores.Stores;

/**
 * Java face of the app's key-value store ({@link Stores}).
 */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean def) {
        return Stores.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        Stores.putBoolean(key, value);
    }
}
