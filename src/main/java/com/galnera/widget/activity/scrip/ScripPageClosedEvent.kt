package com.galnera.widget.activity.scrip

/**
 * Posted on the event bus when the scrip page is destroyed, so listeners can pick up the paper it
 * left in PaperCache.
 */
class ScripPageClosedEvent
