/*
 * What Room's annotation processor would generate for ClientDatabase: creates the drafts table,
 * opens the database through Room's open helper (checking the drafts table after a migration) and
 * hands out the DraftDao.
 */
package com.smile.android.data.dbs;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class ClientDatabase_Impl extends ClientDatabase {
    /**
     * This one table name is shared by the schema check, the invalidation tracker and
     * DraftDao_Impl's inserts and deletes.
     */
    static final String TABLE = "drafts";
    /**
     * The same hash is passed as both the identity hash and the legacy hash. Room compares it with
     * the value stored in the database on open and refuses to open a database whose stored hash
     * differs.
     */
    static final String IDENTITY_HASH = "client-drafts-4";

    private volatile DraftDao draftDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 4 here has to match the version in ClientDatabase's @Database annotation.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(4) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // These columns must agree with onValidateSchema's expected table and with Draft's
                // fields, or validation after a migration fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`video_path` TEXT, `preview_path` TEXT, `screenshot_path` TEXT)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `drafts`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the invalidation tracker is initialised on
                // it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>();
                // The arguments are name, type, notNull and primary-key position. id is the only
                // NOT NULL column and the first (and only) key column, while 0 marks the path
                // columns as not part of the key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                columns.put("video_path", new TableInfo.Column("video_path", "TEXT", false, 0));
                columns.put("preview_path", new TableInfo.Column("preview_path", "TEXT", false, 0));
                columns.put("screenshot_path", new TableInfo.Column("screenshot_path", "TEXT", false, 0));
                TableInfo expected = new TableInfo(TABLE, columns, new HashSet<TableInfo.ForeignKey>());
                TableInfo found = TableInfo.read(db, TABLE);
                // Validation passes only when the table read from disk equals the expected one;
                // otherwise the message shows both descriptions.
                return new RoomOpenHelper.ValidationResult(expected.equals(found),
                        "drafts(Draft).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the drafts table is tracked, and that is the table whose observers DraftDao_Impl
        // notifies after each write.
        return new InvalidationTracker(this, TABLE);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The rows are deleted but the table is kept, and AUTOINCREMENT does not reuse old ids, so
        // new drafts continue numbering after the deleted ones.
        db.execSQL("DELETE FROM `drafts`");
    }

    @Override
    public DraftDao draftDao() {
        // Double-checked locking on the volatile field creates exactly one DraftDao_Impl even when
        // several threads ask at once.
        if (draftDao == null) {
            synchronized (this) {
                if (draftDao == null) {
                    draftDao = new DraftDao_Impl(this);
                }
            }
        }
        return draftDao;
    }
}
