/*
 * Reads and writes the drafts table: a first page of drafts, the drafts after a given id (both in
 * id order, limited to a page size), and saving or deleting one draft.
 */
package com.smile.android.data.dbs;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.smile.android.data.entities.Draft;

import java.util.List;

@Dao
public interface DraftDao {

    @Query("SELECT * FROM drafts ORDER BY id ASC LIMIT :limit")
    List<Draft> getDraftPage(int limit);

    @Query("SELECT * FROM drafts WHERE id > :after ORDER BY id ASC LIMIT :limit")
    List<Draft> getDraftsAfter(int after, int limit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Draft draft);

    @Delete
    void delete(Draft draft);
}
