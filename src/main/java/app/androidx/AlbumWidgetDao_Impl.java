/*
 * Room's implementation of AlbumWidgetDao over three tables: the AppWidgetBean home catalogue,
 * MyLocalWidget rows, and DesktopAppWidget rows that tie a home-screen widget id to a stored local
 * widget. The constructor builds one insertion adapter per table, which binds an entity's getters
 * to an INSERT OR REPLACE statement. Queries read cursors back through private converters that
 * call the entities' setters. One-shot reads and writes run through CoroutinesRoom.execute as
 * suspending calls, with writes inside a transaction. queryHomeWidgets instead returns a Flow that
 * runs again whenever AppWidgetBean changes.
 */
package app.androidx;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galnera.widget.appwidget.db.LocalWidgetConverter;
import com.galnera.widget.appwidget.db.entity.AppWidgetBean;
import com.galnera.widget.appwidget.db.entity.DesktopAppWidget;
import com.galnera.widget.appwidget.db.entity.MyLocalWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class AlbumWidgetDao_Impl implements AlbumWidgetDao {
    /**
     * The database that every statement, transaction and flow here runs against; the adapters
     * built in the constructor share it.
     */
    private final RoomDatabase __db;

    /**
     * Each adapter is created once and reuses its compiled statement across inserts.
     */
    private final EntityInsertionAdapter<AppWidgetBean> __insertionAdapterOfAppWidgetBean;

    private final EntityInsertionAdapter<MyLocalWidget> __insertionAdapterOfMyLocalWidget;

    private final EntityInsertionAdapter<DesktopAppWidget> __insertionAdapterOfDesktopAppWidget;

    /**
     * One converter serves both directions. It writes in the DesktopAppWidget adapter and reads in
     * queryDesktopWidgets, so the stored text always round-trips through the same code.
     */
    private final LocalWidgetConverter __localWidgetConverter = new LocalWidgetConverter();

    public AlbumWidgetDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppWidgetBean = new EntityInsertionAdapter<AppWidgetBean>(__db) {
            @Override
            public String createQuery() {
                // This column order fixes the bind indexes used in bind below: index 1 is widgetId
                // and 17 is is_free_trial. Adding a column means changing this list, bind, the
                // cursor converter and the table definition together.
                return "INSERT OR REPLACE INTO `AppWidgetBean` (`widgetId`,`widgetName`,`isShow`,`isVip`,`category`,`categorySort`,`showCategory`,`imageUrl`,`sort`,`widgetSize`,`widgetShow`,`widgetBackgroundPath`,`widgetResRootDir`,`widgetList`,`lastModifyTime`,`mark`,`is_free_trial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppWidgetBean value) {
                stmt.bindLong(1, value.getWidgetId());
                stmt.bindString(2, value.getWidgetName());
                // isShow and isVip are stored as integers; queryHomeWidgets only returns rows
                // whose isShow is 1.
                stmt.bindLong(3, value.isShow());
                stmt.bindLong(4, value.isVip());
                stmt.bindString(5, value.getCategory());
                // categorySort is the only column of this table that may be NULL, so it alone is
                // null-checked. The other columns are declared NOT NULL.
                if (value.getCategorySort() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCategorySort());
                }
                stmt.bindString(7, value.getShowCategory());
                stmt.bindString(8, value.getImageUrl());
                stmt.bindLong(9, value.getSort());
                stmt.bindLong(10, value.getWidgetSize());
                stmt.bindLong(11, value.getWidgetShow());
                stmt.bindString(12, value.getWidgetBackgroundPath());
                stmt.bindString(13, value.getWidgetResRootDir());
                stmt.bindString(14, value.getWidgetList());
                stmt.bindLong(15, value.getLastModifyTime());
                stmt.bindString(16, value.getMark());
                stmt.bindString(17, value.isFreeTrial());
            }
        };
        this.__insertionAdapterOfMyLocalWidget = new EntityInsertionAdapter<MyLocalWidget>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a widgetId of 0 into NULL, so the database assigns a new id
                // instead of writing a row with id 0. Any other id replaces the row that has that
                // id. Example: a widget with id 0 becomes a new row and insertLocalWidget returns
                // its new id, while id 5 overwrites row 5.
                return "INSERT OR REPLACE INTO `MyLocalWidget` (`widgetId`,`backgroundPath`,`bg_color`,`widgetName`,`widgetConfig`,`widgetList`,`widgetType`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyLocalWidget value) {
                stmt.bindLong(1, value.getWidgetId());
                stmt.bindString(2, value.getBackgroundPath());
                stmt.bindLong(3, value.getBgColor());
                stmt.bindString(4, value.getWidgetName());
                stmt.bindString(5, value.getWidgetConfig());
                stmt.bindString(6, value.getWidgetList());
                stmt.bindLong(7, value.getWidgetType());
            }
        };
        this.__insertionAdapterOfDesktopAppWidget = new EntityInsertionAdapter<DesktopAppWidget>(__db) {
            @Override
            public String createQuery() {
                // appWidgetIds holds a single integer per row: it is bound with bindLong here and
                // read back with getInt.
                return "INSERT OR REPLACE INTO `DesktopAppWidget` (`appWidgetIds`,`myLocalWidget`,`updateDateTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DesktopAppWidget value) {
                stmt.bindLong(1, value.getAppWidgetIds());
                // The linked MyLocalWidget is stored as the converter's text form in the
                // myLocalWidget column. queryDesktopWidgets turns it back with toLocalWidget.
                final String _tmp = __localWidgetConverter.fromLocalWidget(value.getLocalWidget());
                stmt.bindString(2, _tmp);
                stmt.bindLong(3, value.getUpdateDateTime());
            }
        };
    }

    @Override
    public Flow<List<AppWidgetBean>> queryHomeWidgets() {
        final String _sql = "SELECT * FROM AppWidgetBean WHERE isShow = 1 ORDER BY categorySort, sort";
        // The query has no placeholders, so the statement is acquired with 0 bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow watches the AppWidgetBean table and runs the callable again after any write to
        // it, emitting a fresh list each time. false means the read does not open a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"AppWidgetBean"}, new Callable<List<AppWidgetBean>>() {
            @Override
            public List<AppWidgetBean> call() throws Exception {
                // false means the cursor is not copied into memory first, and the null means no
                // cancellation signal is attached.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized from the cursor's row count so it does not grow while
                    // being filled.
                    final List<AppWidgetBean> _result = new ArrayList<AppWidgetBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_AppWidgetBean(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every re-run of the flow reuses this statement, so it cannot be released after one
            // read. It is released only when the callable itself is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insertAppWidgets(final List<AppWidgetBean> widgets, final Continuation<? super Unit> continuation) {
        // true asks Room to run the callable as a write on its transaction dispatcher; the caller
        // suspends until the callable returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes in under one transaction. If any row throws, endTransaction
                // runs without setTransactionSuccessful, so every row of this call is rolled back.
                // An empty list commits with no change.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAppWidgetBean.insert(widgets);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertLocalWidget(final MyLocalWidget widget, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId gives the row id reported for the insert. When 0 was bound
                    // and turned into NULL, that id is the newly assigned widgetId.
                    long _result = __insertionAdapterOfMyLocalWidget.insertAndReturnId(widget);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object queryLocalWidgets(final int widgetType, final Continuation<? super List<MyLocalWidget>> continuation) {
        final String _sql = "SELECT * FROM MyLocalWidget WHERE widgetType = ? ORDER BY widgetId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The widgetType fills the single placeholder before the query runs.
        _statement.bindLong(1, widgetType);
        // Cancelling the calling coroutine fires this signal, which aborts the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MyLocalWidget>>() {
            @Override
            public List<MyLocalWidget> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<MyLocalWidget> _result = new ArrayList<MyLocalWidget>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_MyLocalWidget(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the flow in queryHomeWidgets, this statement runs only once, so it
                    // goes back to the pool as soon as the cursor closes.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertDesktopWidget(final DesktopAppWidget widget, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDesktopAppWidget.insert(widget);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object queryDesktopWidgets(final int[] appWidgetIds, final Continuation<? super List<DesktopAppWidget>> continuation) {
        // The IN list needs one placeholder per id, so the SQL is built on each call from the
        // array's length. Example: ids {7, 9} give IN (?,?), with 7 bound at index 1 and 9 at
        // index 2. An empty array gives IN (), which matches no rows.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM DesktopAppWidget WHERE appWidgetIds IN (");
        final int _inputSize = appWidgetIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Acquired with exactly as many bind slots as there are placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _item : appWidgetIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DesktopAppWidget>>() {
            @Override
            public List<DesktopAppWidget> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once before the loop. A missing column throws
                    // IllegalArgumentException rather than reading the wrong one.
                    final int _cursorIndexOfAppWidgetIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetIds");
                    final int _cursorIndexOfLocalWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "myLocalWidget");
                    final int _cursorIndexOfUpdateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDateTime");
                    final List<DesktopAppWidget> _result = new ArrayList<DesktopAppWidget>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DesktopAppWidget _item = new DesktopAppWidget();
                        _item.setAppWidgetIds(_cursor.getInt(_cursorIndexOfAppWidgetIds));
                        // Turns the stored text back into a MyLocalWidget with the same converter
                        // that wrote it.
                        _item.setLocalWidget(__localWidgetConverter.toLocalWidget(_cursor.getString(_cursorIndexOfLocalWidget)));
                        _item.setUpdateDateTime(_cursor.getLong(_cursorIndexOfUpdateDateTime));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteDesktopWidgets(final int[] appWidgetIds, final Continuation<? super Integer> continuation) {
        // Here the SQL is built and compiled inside the callable, so all the work happens on the
        // thread that runs the write.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM DesktopAppWidget WHERE appWidgetIds IN (");
                final int _inputSize = appWidgetIds.length;
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (int _item : appWidgetIds) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // The transaction begins after binding, so only the delete itself runs inside it.
                __db.beginTransaction();
                try {
                    // Returns the number of rows removed. Ids with no row add nothing, so deleting
                    // {3, 4} when only 3 is stored returns 1.
                    final int _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Room asks for the converter classes the app must supply. The list is empty because
     * LocalWidgetConverter is created here directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Looks up each column index by name on every row, so the result does not depend on the column
     * order of SELECT *. A missing column throws IllegalArgumentException.
     */
    private AppWidgetBean __entityCursorConverter_AppWidgetBean(Cursor cursor) {
        final AppWidgetBean _entity = new AppWidgetBean();
        _entity.setWidgetId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "widgetId")));
        _entity.setWidgetName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "widgetName")));
        _entity.setShow(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isShow")));
        _entity.setVip(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isVip")));
        _entity.setCategory(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "category")));
        final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(cursor, "categorySort");
        // categorySort may be NULL, so it is tested with isNull. The other text columns are
        // declared NOT NULL and are read directly.
        _entity.setCategorySort(cursor.isNull(_cursorIndexOfCategorySort) ? null : cursor.getString(_cursorIndexOfCategorySort));
        _entity.setShowCategory(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "showCategory")));
        _entity.setImageUrl(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl")));
        _entity.setSort(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sort")));
        _entity.setWidgetSize(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "widgetSize")));
        _entity.setWidgetShow(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "widgetShow")));
        _entity.setWidgetBackgroundPath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "widgetBackgroundPath")));
        _entity.setWidgetResRootDir(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "widgetResRootDir")));
        _entity.setWidgetList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "widgetList")));
        _entity.setLastModifyTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastModifyTime")));
        _entity.setMark(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mark")));
        _entity.setFreeTrial(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "is_free_trial")));
        return _entity;
    }

    /**
     * Same by-name lookup for MyLocalWidget. widgetType is read back as the integer that
     * queryLocalWidgets filters on.
     */
    private MyLocalWidget __entityCursorConverter_MyLocalWidget(Cursor cursor) {
        final MyLocalWidget _entity = new MyLocalWidget();
        _entity.setWidgetId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "widgetId")));
        _entity.setBackgroundPath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "backgroundPath")));
        _entity.setBgColor(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bg_color")));
        _entity.setWidgetName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "widgetName")));
        _entity.setWidgetConfig(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "widgetConfig")));
        _entity.setWidgetList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "widgetList")));
        _entity.setWidgetType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "widgetType")));
        return _entity;
    }
}
