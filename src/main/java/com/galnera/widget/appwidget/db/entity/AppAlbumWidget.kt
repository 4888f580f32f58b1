/*
 * Room table of album widgets keyed by a string id; every column has a non-null default, so a new
 * object has no null fields.
 */
package com.galnera.widget.appwidget.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class AppAlbumWidget {
    @PrimaryKey
    var id: String = ""
    var sort: Int = 0
    var vip: Int = 0
    var category: String = ""
    var categoryId: Int = 0
    var categorySort: Int = 0
    var time: String = ""
    var widgetAlbumUrl: String = ""
    var albumName: String = ""
}
