/*
 * Stand-in for Google Mobile Ads' offline ping write under its obfuscated name (ad SDK, not
 * served): stores the URL in the offline ping table and tells the callback.
 */
package pd;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class h01 implements Runnable {
    public final SQLiteDatabase database;
    public final String url;
    public final v40 callback;

    public h01(SQLiteDatabase database, String url, v40 callback) {
        this.database = database;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        i01.createTable(database);
        ContentValues values = new ContentValues();
        values.put("url", url);
        database.insert(i01.TABLE, null, values);
        if (callback != null) {
            callback.onStored(url);
        }
    }
}
