/*
 * An event with no data, made only through create() because the constructor is private.
 */
package app.androidx

/**
 * Posted on the event bus when a paper is sent from the scrip page after its first visit.
 */
class SendPageEvents private constructor() {
    companion object {
        @JvmStatic
        fun create(): SendPageEvents = SendPageEvents()
    }
}
