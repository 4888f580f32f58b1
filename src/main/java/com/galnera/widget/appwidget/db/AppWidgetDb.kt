/*
 * Owns the process-wide Room instance, built lazily on the first appWidgetDb call, and seeds the
 * catalogue table from an asset. Room calls HomeWidgetsSeed.onCreate only when the database file
 * is created, not on later opens or migrations, so an existing database never receives the asset
 * rows.
 */
package com.galnera.widget.appwidget.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.alibaba.fastjson.JSON
import com.galnera.widget.application.AppApplication

const val DB_NAME = "album_widget.db"
const val HOME_WIDGETS_ASSET = "widget/home_widgets.json"

/**
 * The first access requires AppApplication.context to be set, or the !! throws; later calls return
 * the same instance.
 */
private val database: AlbumWidget by lazy {
    val context = AppApplication.context!!.applicationContext
    Room.databaseBuilder(context, AlbumWidget::class.java, DB_NAME)
        .addCallback(HomeWidgetsSeed(context))
        .build()
}

/** The app's one widget database. */
fun appWidgetDb(): AlbumWidget = database

/**
 * Fills the home catalogue from the asset when the database is first created. The asset lists
 * categories, each with its widgets; a widget's keys override the defaults below.
 */
class HomeWidgetsSeed(private val context: Context) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        // A missing asset makes onCreate throw.
        val text = context.assets.open(HOME_WIDGETS_ASSET).bufferedReader().use { it.readText() }
        val now = System.currentTimeMillis()
        // index counts categories from 0, so the third category gets categorySort "3".
        JSON.parseArray(text).forEachIndexed { index, c ->
            val category = c as com.alibaba.fastjson.JSONObject
            val name = category.getString("category")
            // sort is the widget's 0-based position inside its category, unless the widget's own
            // keys set it.
            category.getJSONArray("widgets").forEachIndexed { sort, w ->
                val values = ContentValues().apply {
                    put("category", name)
                    put("categorySort", (index + 1).toString())
                    put("showCategory", name)
                    put("isShow", 1)
                    put("isVip", 0)
                    put("imageUrl", "")
                    put("sort", sort)
                    put("widgetSize", 2)
                    put("widgetShow", 1)
                    put("widgetBackgroundPath", "")
                    put("widgetResRootDir", "")
                    put("lastModifyTime", now)
                    put("mark", "")
                    put("is_free_trial", "0")
                }
                (w as com.alibaba.fastjson.JSONObject).forEach { (key, value) ->
                    if (value is Number) values.put(key, value.toLong()) else values.put(key, value.toString())
                }
                // By this point the asset keys have replaced the defaults, with numbers stored as
                // long and everything else as text. CONFLICT_REPLACE lets a later entry with the
                // same widgetId overwrite an earlier one.
                db.insert("AppWidgetBean", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }
}
