// Stand-in for the analytics SDK's upload call: it goes to the Analytics stand-in (logged, kept in memory, nothing sent).
package app.androidx

object StatisticsUtil {

    @JvmStatic
    @JvmOverloads
    fun upload(event: String, entrance: String? = null) = Analytics.track(event, entrance)
}
