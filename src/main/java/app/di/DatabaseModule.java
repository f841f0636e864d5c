/*
 * Registers a DatabaseProvider under the ClientDatabase class name, handing it this module's
 * Context, and holds the three migrations that bring an older client database up to version 4.
 * Each step keeps the drafts and makes sure their table is there.
 */
package app.di;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.smile.android.data.dbs.ClientDatabase;

import container.DefaultContainer;

import inject.Container;

public class DatabaseModule {
    public static final Migration FIRST_MIGRATION = new DraftsMigration(1, 2);
    public static final Migration SECOND_MIGRATION = new DraftsMigration(2, 3);
    public static final Migration THIRD_MIGRATION = new DraftsMigration(3, 4);

    public final Context context;

    public void register(Container c) {
        ((DefaultContainer) c).factories.put(ClientDatabase.class.getName(), new DatabaseProvider(this));
    }

    public DatabaseModule(Context context) {
        this.context = context;
    }

    static final class DraftsMigration extends Migration {
        DraftsMigration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`video_path` TEXT, `preview_path` TEXT, `screenshot_path` TEXT)");
        }
    }
}
