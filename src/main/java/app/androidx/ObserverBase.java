/*
 * Subclasses decide when their condition holds and call notifyTriggered, which passes the observer
 * itself to the one Listener if one is set. setListener replaces any earlier listener, and while
 * none is set a trigger is dropped. Config is an immutable key-value pair read from the entry.
 */
package app.androidx;

/**
 * An observer of ad events set up from one remote-config entry; whoever observes it is told
 * through its Listener when its condition is met.
 */
public abstract class ObserverBase {
    public final Config config;
    public Listener listener;

    public ObserverBase(Config config) {
        this.config = config;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void notifyTriggered() {
        if (this.listener != null) {
            this.listener.onTriggered(this);
        }
    }

    public interface Listener {
        void onTriggered(ObserverBase observer);
    }

    public static class Config {
        public final String key;
        public final String value;

        public Config(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
