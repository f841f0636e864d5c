/*
 * Stand-in for a storage library's SQLite database wrapper under a renamed name: hands on to
 * android.database.sqlite.SQLiteDatabase.
 */
package db;

import android.database.sqlite.SQLiteDatabase;

public class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public String getPath() {
        return database.getPath();
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
