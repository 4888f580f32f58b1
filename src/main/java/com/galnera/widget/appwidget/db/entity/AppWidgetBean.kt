/*
 * Maps one row of the catalogue table that HomeWidgetsSeed fills; the column names match the
 * seed's keys.
 */
package com.galnera.widget.appwidget.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A widget of the home catalogue; rows are grouped by category. */
@Entity
class AppWidgetBean {
    @PrimaryKey
    var widgetId: Int = 0
    var widgetName: String = ""
    var isShow: Int = 0
    var isVip: Int = 0
    var category: String = ""
    var categorySort: String? = null
    var showCategory: String = ""
    var imageUrl: String = ""
    var sort: Int = 0
    var widgetSize: Int = 0
    var widgetShow: Int = 0
    var widgetBackgroundPath: String = ""
    var widgetResRootDir: String = ""
    var widgetList: String = ""
    var lastModifyTime: Long = 0
    var mark: String = ""

    /**
     * Stored under is_free_trial, the key the seed writes, while Kotlin code uses isFreeTrial.
     */
    @ColumnInfo(name = "is_free_trial")
    var isFreeTrial: String = ""

    @get:Ignore
    val title: String
        get() = widgetName

    /** The style key, e.g. "1_countdown_2x4". */
    @get:Ignore
    val style: String
        get() = widgetList
}
