/*
 * Three widget configure pages that share BaseWidgetSelectActivity and differ only in the
 * widgetType they report: 1, 2 and 3 for the 2x2, 4x2 and 4x4 sizes.
 */
package com.galnera.widget.appwidget.activity

/** Configure page of the 2x2 count-down widget. */
class AppWidget22Activity : BaseWidgetSelectActivity() {
    override val widgetType: Int = 1
}

/** Configure page of the 4x2 count-down widget (named "2x4" in the app). */
class AppWidget42Activity : BaseWidgetSelectActivity() {
    override val widgetType: Int = 2
}

/** Configure page of the 4x4 count-down widget. */
class AppWidget44Activity : BaseWidgetSelectActivity() {
    override val widgetType: Int = 3
}
