/*
 * Holds one shared Executor that runs every task synchronously on the caller's thread; the class
 * cannot be instantiated.
 */
package app.androidx;

import java.util.concurrent.Executor;

public final class DispatchTargets {
    /**
     * Runs each task at once on the calling thread.
     */
    public static final Executor DEFAULT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private DispatchTargets() {
    }
}
