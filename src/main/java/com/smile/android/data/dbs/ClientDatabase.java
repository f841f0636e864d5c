/*
 * The app's local Room database, holding the clip drafts. Room builds it through
 * ClientDatabase_Impl (written out here, since no annotation processor runs).
 */
package com.smile.android.data.dbs;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.smile.android.data.entities.Draft;

@Database(entities = {Draft.class}, version = 4, exportSchema = false)
public abstract class ClientDatabase extends RoomDatabase {

    public abstract DraftDao draftDao();

    /** The local clips of the upload screen are the drafts. */
    public DraftDao clipDao() {
        return draftDao();
    }
}
