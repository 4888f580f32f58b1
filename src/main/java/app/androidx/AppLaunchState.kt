/*
 * Process-wide flag, exposed to Java as static calls through JvmStatic.
 */
package app.androidx

/**
 * Whether MainActivity is running in this process; MainActivity sets it in onCreate/onDestroy.
 */
object AppLaunchState {

    /**
     * Volatile, so a change made on one thread is seen by reads on other threads.
     */
    @Volatile
    private var mainStarted = false

    @JvmStatic
    fun isMainStarted(): Boolean = mainStarted

    @JvmStatic
    fun setMainStarted(started: Boolean) {
        mainStarted = started
    }
}
