/*
 * What Room's annotation processor would generate for DraftDao: runs its queries on the
 * ClientDatabase and maps each row to a Draft.
 */
package com.smile.android.data.dbs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.smile.android.data.entities.Draft;

import java.util.ArrayList;
import java.util.List;

public final class DraftDao_Impl implements DraftDao {
    private final ClientDatabase database;

    public DraftDao_Impl(ClientDatabase database) {
        this.database = database;
    }

    @Override
    public List<Draft> getDraftPage(int limit) {
        // Paging is by id: pass the last id of a page as after. For example, if getDraftPage(10)
        // ends at id 14, getDraftsAfter(14, 10) returns up to 10 drafts with ids above 14.
        return query("SELECT * FROM drafts ORDER BY id ASC LIMIT ?", new Object[]{limit});
    }

    @Override
    public List<Draft> getDraftsAfter(int after, int limit) {
        return query("SELECT * FROM drafts WHERE id > ? ORDER BY id ASC LIMIT ?", new Object[]{after, limit});
    }

    @Override
    public long insert(Draft draft) {
        ContentValues values = new ContentValues();
        // An id of 0 is left out so SQLite assigns the next AUTOINCREMENT id. With a non-zero id,
        // CONFLICT_REPLACE overwrites the row that has that id, which makes this both insert and
        // update.
        if (draft.id != 0) {
            values.put("id", draft.id);
        }
        values.put("video_path", draft.videoPath);
        values.put("preview_path", draft.previewPath);
        values.put("screenshot_path", draft.screenshotPath);
        long id = database.getOpenHelper().getWritableDatabase()
                .insert(ClientDatabase_Impl.TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
        // Observers of the drafts table are notified after every write, so queries watching the
        // table can reload.
        database.getInvalidationTracker().notifyObserversByTableNames(ClientDatabase_Impl.TABLE);
        return id;
    }

    @Override
    public void delete(Draft draft) {
        database.getOpenHelper().getWritableDatabase()
                .delete(ClientDatabase_Impl.TABLE, "id = ?", new Object[]{draft.id});
        database.getInvalidationTracker().notifyObserversByTableNames(ClientDatabase_Impl.TABLE);
    }

    private List<Draft> query(String sql, Object[] args) {
        List<Draft> drafts = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = database.query(new SimpleSQLiteQuery(sql, args))) {
            // Column indices are looked up once before the loop; getColumnIndexOrThrow fails if
            // the table lacks a column.
            int id = cursor.getColumnIndexOrThrow("id");
            int video = cursor.getColumnIndexOrThrow("video_path");
            int preview = cursor.getColumnIndexOrThrow("preview_path");
            int screenshot = cursor.getColumnIndexOrThrow("screenshot_path");
            while (cursor.moveToNext()) {
                Draft draft = new Draft();
                draft.id = cursor.getInt(id);
                // NULL path columns come back as null strings.
                draft.videoPath = cursor.getString(video);
                draft.previewPath = cursor.getString(preview);
                draft.screenshotPath = cursor.getString(screenshot);
                drafts.add(draft);
            }
        }
        return drafts;
    }
}
