/*
 * Lets Room keep a MyLocalWidget in one text column by round-tripping it through fastjson: it is
 * written as JSON on save and parsed back into a new object on load.
 */
package com.galnera.widget.appwidget.db

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON
import com.galnera.widget.appwidget.db.entity.MyLocalWidget

/** DesktopAppWidget.localWidget is kept as JSON text. */
class LocalWidgetConverter {
    @TypeConverter
    fun fromLocalWidget(widget: MyLocalWidget): String = JSON.toJSONString(widget)

    @TypeConverter
    fun toLocalWidget(json: String): MyLocalWidget = JSON.parseObject(json, MyLocalWidget::class.java)
}
