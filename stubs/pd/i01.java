/*
 * Stand-in for Google Mobile Ads' offline ping store under its obfuscated name (ad SDK, not
 * served): pings that could not be sent wait in a table until sent; b runs the writes in order on
 * one background thread, and d removes the pings of a URL.
 */
package pd;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class i01 {
    public static final String TABLE = "offline_pings";

    public final Executor b = Executors.newSingleThreadExecutor();

    public static void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (url TEXT NOT NULL)");
    }

    public static void d(SQLiteDatabase database, String url) {
        createTable(database);
        database.delete(TABLE, "url = ?", new String[]{url});
    }
}
