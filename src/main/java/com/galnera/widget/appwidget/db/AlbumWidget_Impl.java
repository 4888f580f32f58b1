/*
 * Defines the SQLite schema for a Room database of four widget tables, and supplies the open
 * helper, invalidation tracker, table wipe, migrations and lazily built DAO that the Room base
 * class calls. When the file is opened, RoomOpenHelper uses the delegate to create tables in a
 * fresh database, compare the stored identity hash, and check each live table's columns against
 * the expected ones in onValidateSchema. The DDL in createAllTables, the column maps in
 * onValidateSchema, the table list in createInvalidationTracker and the DELETE list in
 * clearAllTables all name the same four tables, so a table or column change must be made in all of
 * them together. The schema version is 2, and getAutoMigrations supplies one migration object.
 */
package com.galnera.widget.appwidget.db;

import app.androidx.AlbumWidgetAutoMigration;
import app.androidx.AlbumWidgetDao;
import app.androidx.AlbumWidgetDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for the abstract AlbumWidget; the base class calls these overrides while
 * building and opening the database, and callers reach the DAO through getAlbumWidgetDao.
 */
public final class AlbumWidget_Impl extends AlbumWidget {
    /**
     * Cached DAO, null until the first getAlbumWidgetDao call; volatile so a thread reading it
     * outside the lock sees a fully built instance.
     */
    public volatile AlbumWidgetDao albumWidgetDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The Delegate argument 2 is the schema version. The two strings after the delegate are
        // the expected identity hash, which is the same value createAllTables writes into
        // room_master_table, and a legacy hash. RoomOpenHelper compares them with what the file
        // stores to decide whether to validate or migrate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only for a database with no tables yet, and IF NOT EXISTS keeps a repeated
                // call from failing. Every column except AppWidgetBean.categorySort is NOT NULL,
                // so inserting null into any of them fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppAlbumWidget` (`id` TEXT NOT NULL, `sort` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `category` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categorySort` INTEGER NOT NULL, `time` TEXT NOT NULL, `widgetAlbumUrl` TEXT NOT NULL, `albumName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite assign growing ids that are not reused after deletes
                // when a row arrives without an id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyLocalWidget` (`widgetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backgroundPath` TEXT NOT NULL, `bg_color` INTEGER NOT NULL, `widgetName` TEXT NOT NULL, `widgetConfig` TEXT NOT NULL, `widgetList` TEXT NOT NULL, `widgetType` INTEGER NOT NULL)");
                // Keyed by appWidgetIds, so each id has at most one row and inserting a second row
                // with the same id conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DesktopAppWidget` (`appWidgetIds` INTEGER NOT NULL, `myLocalWidget` TEXT NOT NULL, `updateDateTime` INTEGER NOT NULL, PRIMARY KEY(`appWidgetIds`))");
                // categorySort is the only nullable column in the schema; onValidateSchema expects
                // the same.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppWidgetBean` (`widgetId` INTEGER NOT NULL, `widgetName` TEXT NOT NULL, `isShow` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `category` TEXT NOT NULL, `categorySort` TEXT, `showCategory` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `sort` INTEGER NOT NULL, `widgetSize` INTEGER NOT NULL, `widgetShow` INTEGER NOT NULL, `widgetBackgroundPath` TEXT NOT NULL, `widgetResRootDir` TEXT NOT NULL, `widgetList` TEXT NOT NULL, `lastModifyTime` INTEGER NOT NULL, `mark` TEXT NOT NULL, `is_free_trial` TEXT NOT NULL, PRIMARY KEY(`widgetId`))");
                // Records the schema identity that is checked on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row, so running creation
                // again overwrites the hash instead of adding a duplicate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc0fe8f070aaf8ffe2b1b08de1b50d92')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration. It drops the four data tables but keeps
                // room_master_table, then notifies callbacks so they can react to the lost data.
                _db.execSQL("DROP TABLE IF EXISTS `AppAlbumWidget`");
                _db.execSQL("DROP TABLE IF EXISTS `MyLocalWidget`");
                _db.execSQL("DROP TABLE IF EXISTS `DesktopAppWidget`");
                _db.execSQL("DROP TABLE IF EXISTS `AppWidgetBean`");
                // mCallbacks is null when no callbacks were registered, and its size is read once
                // before the loop.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards creation to any registered callbacks after createAllTables has built
                // the tables.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised on this
                // connection, and registered callbacks run last, after both are in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration step runs; this schema declares
                // no FTS tables, as the empty shadow-table map in createInvalidationTracker shows.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected description of each table, reads the live one with
            // TableInfo.read and compares the two. It returns at the first mismatch with both
            // descriptions in the message, and reports valid only when all four tables match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsAppAlbumWidget = new HashMap<String, TableInfo.Column>(9);
                // Arguments are the name, the SQL type, notNull, the primary key position (1 for
                // the first key column, 0 for a column outside the key), a null default and the
                // origin flag.
                _columnsAppAlbumWidget.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppAlbumWidget.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppAlbumWidget.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppAlbumWidget.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppAlbumWidget.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppAlbumWidget.put("categorySort", new TableInfo.Column("categorySort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppAlbumWidget.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppAlbumWidget.put("widgetAlbumUrl", new TableInfo.Column("widgetAlbumUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppAlbumWidget.put("albumName", new TableInfo.Column("albumName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The sets are empty because the table has no foreign keys or indices, so a live
                // table that gained either would fail the equality check.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppAlbumWidget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppAlbumWidget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppAlbumWidget = new TableInfo("AppAlbumWidget", _columnsAppAlbumWidget, _foreignKeysAppAlbumWidget, _indicesAppAlbumWidget);
                final TableInfo _existingAppAlbumWidget = TableInfo.read(_db, "AppAlbumWidget");
                // TableInfo.equals compares columns, foreign keys and indices. Any difference,
                // such as a missing column or a changed type, gives an invalid result that
                // RoomOpenHelper reports as an error.
                if (!_infoAppAlbumWidget.equals(_existingAppAlbumWidget)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppAlbumWidget(com.galnera.widget.appwidget.db.entity.AppAlbumWidget).\n"
                            + " Expected:\n" + _infoAppAlbumWidget + "\n"
                            + " Found:\n" + _existingAppAlbumWidget);
                }
                // Same check for MyLocalWidget; widgetId is its single key column.
                HashMap<String, TableInfo.Column> _columnsMyLocalWidget = new HashMap<String, TableInfo.Column>(7);
                _columnsMyLocalWidget.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyLocalWidget.put("backgroundPath", new TableInfo.Column("backgroundPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyLocalWidget.put("bg_color", new TableInfo.Column("bg_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyLocalWidget.put("widgetName", new TableInfo.Column("widgetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyLocalWidget.put("widgetConfig", new TableInfo.Column("widgetConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyLocalWidget.put("widgetList", new TableInfo.Column("widgetList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyLocalWidget.put("widgetType", new TableInfo.Column("widgetType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyLocalWidget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyLocalWidget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyLocalWidget = new TableInfo("MyLocalWidget", _columnsMyLocalWidget, _foreignKeysMyLocalWidget, _indicesMyLocalWidget);
                final TableInfo _existingMyLocalWidget = TableInfo.read(_db, "MyLocalWidget");
                if (!_infoMyLocalWidget.equals(_existingMyLocalWidget)) {
                    return new RoomOpenHelper.ValidationResult(false, "MyLocalWidget(com.galnera.widget.appwidget.db.entity.MyLocalWidget).\n"
                            + " Expected:\n" + _infoMyLocalWidget + "\n"
                            + " Found:\n" + _existingMyLocalWidget);
                }
                // Same check for DesktopAppWidget, with appWidgetIds as the key column.
                HashMap<String, TableInfo.Column> _columnsDesktopAppWidget = new HashMap<String, TableInfo.Column>(3);
                _columnsDesktopAppWidget.put("appWidgetIds", new TableInfo.Column("appWidgetIds", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesktopAppWidget.put("myLocalWidget", new TableInfo.Column("myLocalWidget", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesktopAppWidget.put("updateDateTime", new TableInfo.Column("updateDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDesktopAppWidget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDesktopAppWidget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDesktopAppWidget = new TableInfo("DesktopAppWidget", _columnsDesktopAppWidget, _foreignKeysDesktopAppWidget, _indicesDesktopAppWidget);
                final TableInfo _existingDesktopAppWidget = TableInfo.read(_db, "DesktopAppWidget");
                if (!_infoDesktopAppWidget.equals(_existingDesktopAppWidget)) {
                    return new RoomOpenHelper.ValidationResult(false, "DesktopAppWidget(com.galnera.widget.appwidget.db.entity.DesktopAppWidget).\n"
                            + " Expected:\n" + _infoDesktopAppWidget + "\n"
                            + " Found:\n" + _existingDesktopAppWidget);
                }
                // Seventeen columns. categorySort is passed notNull false to match its DDL, and
                // marking it NOT NULL in only one of the two places would make validation fail on
                // every open.
                HashMap<String, TableInfo.Column> _columnsAppWidgetBean = new HashMap<String, TableInfo.Column>(17);
                _columnsAppWidgetBean.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("widgetName", new TableInfo.Column("widgetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("categorySort", new TableInfo.Column("categorySort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("showCategory", new TableInfo.Column("showCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("widgetSize", new TableInfo.Column("widgetSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("widgetShow", new TableInfo.Column("widgetShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("widgetBackgroundPath", new TableInfo.Column("widgetBackgroundPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("widgetResRootDir", new TableInfo.Column("widgetResRootDir", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("widgetList", new TableInfo.Column("widgetList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("lastModifyTime", new TableInfo.Column("lastModifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppWidgetBean.put("is_free_trial", new TableInfo.Column("is_free_trial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppWidgetBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppWidgetBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppWidgetBean = new TableInfo("AppWidgetBean", _columnsAppWidgetBean, _foreignKeysAppWidgetBean, _indicesAppWidgetBean);
                final TableInfo _existingAppWidgetBean = TableInfo.read(_db, "AppWidgetBean");
                if (!_infoAppWidgetBean.equals(_existingAppWidgetBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppWidgetBean(com.galnera.widget.appwidget.db.entity.AppWidgetBean).\n"
                            + " Expected:\n" + _infoAppWidgetBean + "\n"
                            + " Found:\n" + _existingAppWidgetBean);
                }
                // Reached only when every table has matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bc0fe8f070aaf8ffe2b1b08de1b50d92", "e890aed723345d158b9e3f1242de51c0");
        // Wraps the callback in a configuration that carries the context and file name from Room's
        // config, then hands it to the configured helper factory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches
        // the four named tables, and writes to them notify observers of queries that read them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppAlbumWidget", "MyLocalWidget", "DesktopAppWidget", "AppWidgetBean");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread, because the deletes, checkpoint and VACUUM below block
        // on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes run in one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AppAlbumWidget`");
            _db.execSQL("DELETE FROM `MyLocalWidget`");
            _db.execSQL("DELETE FROM `DesktopAppWidget`");
            _db.execSQL("DELETE FROM `AppWidgetBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even after a failure. The full WAL checkpoint writes the log back
            // into the main file, and VACUUM then shrinks that file. VACUUM runs only outside a
            // transaction because SQLite rejects it inside one, for example while a caller still
            // holds an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the converter classes its implementation needs, so Room can check
        // that they were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AlbumWidgetDao.class, AlbumWidgetDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, so the set stays empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns one migration. The specs map is not read because no spec class is required.
        return Arrays.asList(new Migration[]{new AlbumWidgetAutoMigration()});
    }

    @Override
    public AlbumWidgetDao getAlbumWidgetDao() {
        // Double-checked locking: once the DAO is set, the fast path returns it without locking.
        // Inside the lock the null test repeats so that two racing threads create only one DAO.
        if (albumWidgetDao != null) {
            return albumWidgetDao;
        } else {
            synchronized(this) {
                if(albumWidgetDao == null) {
                    albumWidgetDao = new AlbumWidgetDao_Impl(this);
                }
                return albumWidgetDao;
            }
        }
    }
}
