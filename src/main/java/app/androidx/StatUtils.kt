/*
 * Forwards each event name unchanged to Analytics.track.
 */
package app.androidx

/**
 * Counts a user action by its event name; the same analytics as [Analytics] under another name.
 */
object StatUtils {
    @JvmStatic
    fun onEvent(event: String) = Analytics.track(event)
}
