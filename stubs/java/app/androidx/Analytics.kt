// Stand-in for the vendor analytics SDK: events are logged and kept in memory, nothing is sent.
package app.androidx

import com.galnera.widget.util.logger.Logger

object Analytics {

    private const val MAX_EVENTS = 100

    /** The latest tracked events, oldest first, as event to value. */
    @JvmStatic
    val events: MutableList<Pair<String, String?>> = ArrayList()

    @JvmStatic
    @JvmOverloads
    fun track(event: String, value: String? = null) {
        synchronized(events) {
            if (events.size >= MAX_EVENTS) events.removeAt(0)
            events.add(event to value)
        }
        Logger.log("Analytics", "$event = $value")
    }
}
