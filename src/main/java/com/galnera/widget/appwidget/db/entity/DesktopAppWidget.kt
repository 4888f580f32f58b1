/*
 * Room row keyed by the home-screen widget id, so each placed widget has at most one stored local
 * widget.
 */
package com.galnera.widget.appwidget.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A widget placed on the home screen, with the local widget it shows. */
@Entity
class DesktopAppWidget {
    @PrimaryKey
    var appWidgetIds: Int = 0

    @ColumnInfo(name = "myLocalWidget")
    var localWidget: MyLocalWidget = MyLocalWidget()
    var updateDateTime: Long = 0
}
