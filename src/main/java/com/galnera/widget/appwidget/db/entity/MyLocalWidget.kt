/*
 * Room row for one user-made widget, also embedded as JSON inside DesktopAppWidget.
 */
package com.galnera.widget.appwidget.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A widget the user made; widgetConfig is the JSON of a LocalConfigWrapper. */
@Entity
class MyLocalWidget {
    /**
     * Left at 0, Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var widgetId: Int = 0
    var backgroundPath: String = ""

    @ColumnInfo(name = "bg_color")
    var bgColor: Int = 0
    var widgetName: String = ""
    var widgetConfig: String = ""
    var widgetList: String = ""
    var widgetType: Int = 0
}
