/*
 * Tests the AlbumWidget Room database. One test writes a version 1 file by hand and lets Room
 * bring it up to date on open. It then runs the DAO's local, desktop and home-catalogue queries
 * and clearAllTables. The other test reads the catalogue that a new appWidgetDb already holds.
 */
package com.galnera.widget.appwidget.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.galnera.widget.appwidget.db.entity.AppWidgetBean
import com.galnera.widget.appwidget.db.entity.DesktopAppWidget
import com.galnera.widget.appwidget.db.entity.MyLocalWidget
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlbumWidgetDbTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Room refuses queries on the main thread by default, and Robolectric runs the test on that
     * thread.
     */
    private fun build(name: String) =
        Room.databaseBuilder(context, AlbumWidget::class.java, name).allowMainThreadQueries().build()

    private fun bean(id: Int, category: String, sort: String, show: Int = 1) = AppWidgetBean().apply {
        widgetId = id
        widgetName = "w$id"
        this.category = category
        categorySort = sort
        isShow = show
    }

    @Test
    fun version1MigratesValidatesStoresRowsAndClears() {
        // A version 1 file: the same tables without the home catalogue.
        build("v1.db").apply { openHelper.writableDatabase; close() }
        // Dropping AppWidgetBean and setting the file's version back to 1 leaves a database that
        // the next build must upgrade.
        SQLiteDatabase.openDatabase(context.getDatabasePath("v1.db").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE AppWidgetBean")
            version = 1
            close()
        }
        val db = build("v1.db")
        assertTrue(db is AlbumWidget_Impl)
        val dao = db.getAlbumWidgetDao()
        runBlocking {
            val id = dao.insertLocalWidget(MyLocalWidget().apply {
                widgetType = 2
                widgetList = "4_countdown_2x4"
                bgColor = 0x112233
                widgetConfig = "{}"
            })
            // queryLocalWidgets filters by widgetType, and the id that the insert returns becomes
            // widgetId.
            val local = dao.queryLocalWidgets(2).single()
            assertEquals(id.toInt(), local.widgetId)
            dao.insertDesktopWidget(DesktopAppWidget().apply { appWidgetIds = 7; localWidget = local; updateDateTime = 1 })
            // Asking for an id that has no row, here 8, just leaves it out of the result.
            val desktop = dao.queryDesktopWidgets(intArrayOf(7, 8)).single()
            assertEquals("4_countdown_2x4", desktop.localWidget.widgetList)
            assertEquals(0x112233, desktop.localWidget.bgColor)

            // Inserted out of order: queryHomeWidgets keeps only rows with isShow 1 and orders
            // them by categorySort, so 1 comes before 2 and 3 is hidden.
            dao.insertAppWidgets(listOf(bean(2, "天气", "2"), bean(1, "倒数日", "1"), bean(3, "推荐", "0", show = 0)))
            assertEquals(listOf(1, 2), dao.queryHomeWidgets().first().map { it.widgetId })
            // deleteDesktopWidgets returns the number of rows removed, here 1, since only id 7
            // existed.
            assertEquals(1, dao.deleteDesktopWidgets(intArrayOf(7, 8)))
            assertTrue(dao.queryDesktopWidgets(intArrayOf(7)).isEmpty())
        }
        // clearAllTables empties the catalogue as well as the widget tables.
        db.clearAllTables()
        runBlocking {
            assertTrue(dao.queryLocalWidgets(2).isEmpty())
            assertTrue(dao.queryHomeWidgets().first().isEmpty())
        }
        db.close()
    }

    @Test
    fun newAppDatabaseHoldsTheHomeCatalogue() {
        val rows = runBlocking { appWidgetDb().getAlbumWidgetDao().queryHomeWidgets().first() }
        // distinct keeps each category at its first appearance, so this also checks the order in
        // which the query returns categories.
        assertEquals(listOf("倒数日", "天气", "每日知言", "数字时钟", "推荐", "设备面板"), rows.map { it.category }.distinct())
        // The countdown category holds five styles, numbered 1 to 5 in order.
        assertEquals((1..5).map { "${it}_countdown_2x4" }, rows.filter { it.category == "倒数日" }.map { it.style })
    }
}
