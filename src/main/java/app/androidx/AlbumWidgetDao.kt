/*
 * Declares the widget database calls that Room implements in AlbumWidgetDao_Impl. The home
 * catalogue comes back as a Flow that re-emits on change. Local and desktop widgets are read and
 * written through suspending calls.
 */
package app.androidx

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galnera.widget.appwidget.db.entity.AppWidgetBean
import com.galnera.widget.appwidget.db.entity.DesktopAppWidget
import com.galnera.widget.appwidget.db.entity.MyLocalWidget
import kotlinx.coroutines.flow.Flow

@Dao
interface AlbumWidgetDao {
    /** The home catalogue, by category order then position; emits again on every change. */
    @Query("SELECT * FROM AppWidgetBean WHERE isShow = 1 ORDER BY categorySort, sort")
    fun queryHomeWidgets(): Flow<List<AppWidgetBean>>

    /**
     * A row whose widgetId already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppWidgets(widgets: List<AppWidgetBean>)

    /** Returns the row id, which is the new widgetId when widgetId was 0. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocalWidget(widget: MyLocalWidget): Long

    /**
     * Highest widgetId first, so rows that were given larger ids come first.
     */
    @Query("SELECT * FROM MyLocalWidget WHERE widgetType = :widgetType ORDER BY widgetId DESC")
    suspend fun queryLocalWidgets(widgetType: Int): List<MyLocalWidget>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDesktopWidget(widget: DesktopAppWidget)

    /**
     * Room expands the list to one placeholder per id, and ids with no stored row are skipped.
     */
    @Query("SELECT * FROM DesktopAppWidget WHERE appWidgetIds IN (:appWidgetIds)")
    suspend fun queryDesktopWidgets(appWidgetIds: IntArray): List<DesktopAppWidget>

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM DesktopAppWidget WHERE appWidgetIds IN (:appWidgetIds)")
    suspend fun deleteDesktopWidgets(appWidgetIds: IntArray): Int
}
