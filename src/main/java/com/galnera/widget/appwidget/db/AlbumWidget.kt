/*
 * Declares the Room database over the four widget tables, at version 2 with an automatic schema
 * migration from version 1. Room generates the implementation of this abstract class and of
 * getAlbumWidgetDao; the instance itself is built in AppWidgetDb.
 */
package com.galnera.widget.appwidget.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.androidx.AlbumWidgetDao
import com.galnera.widget.appwidget.db.entity.AppAlbumWidget
import com.galnera.widget.appwidget.db.entity.AppWidgetBean
import com.galnera.widget.appwidget.db.entity.DesktopAppWidget
import com.galnera.widget.appwidget.db.entity.MyLocalWidget

/** Version 2 added the home catalogue table AppWidgetBean (AlbumWidgetAutoMigration). */
@Database(
    entities = [AppAlbumWidget::class, MyLocalWidget::class, DesktopAppWidget::class, AppWidgetBean::class],
    version = 2,
    autoMigrations = [AutoMigration(from = 1, to = 2)]
)
/**
 * Applies to every entity and DAO of this database, not to one field only.
 */
@TypeConverters(LocalWidgetConverter::class)
abstract class AlbumWidget : RoomDatabase() {
    abstract fun getAlbumWidgetDao(): AlbumWidgetDao
}
