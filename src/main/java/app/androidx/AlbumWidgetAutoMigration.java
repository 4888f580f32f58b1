/*
 * Migration from schema 1 to schema 2 that creates the AppWidgetBean table and changes no existing
 * table.
 */
package app.androidx;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's auto migration of AlbumWidget from 1 to 2: version 2 adds the home catalogue table. */
public final class AlbumWidgetAutoMigration extends Migration {
    public AlbumWidgetAutoMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing table as it is. The columns and their NOT NULL rules
        // must match what AlbumWidgetDao_Impl binds and reads back. In that table, categorySort is
        // the only column that may hold NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AppWidgetBean` (`widgetId` INTEGER NOT NULL, `widgetName` TEXT NOT NULL, `isShow` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `category` TEXT NOT NULL, `categorySort` TEXT, `showCategory` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `sort` INTEGER NOT NULL, `widgetSize` INTEGER NOT NULL, `widgetShow` INTEGER NOT NULL, `widgetBackgroundPath` TEXT NOT NULL, `widgetResRootDir` TEXT NOT NULL, `widgetList` TEXT NOT NULL, `lastModifyTime` INTEGER NOT NULL, `mark` TEXT NOT NULL, `is_free_trial` TEXT NOT NULL, PRIMARY KEY(`widgetId`))");
    }
}
