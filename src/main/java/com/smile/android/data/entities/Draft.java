/*
 * A clip saved on the device and not yet published: its row id and the paths of its video,
 * preview and screenshot files. Stored in ClientDatabase's drafts table; the drafts grid lists
 * them and opening one hands it to the upload screen as the "draft" extra.
 */
package com.smile.android.data.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "drafts")
public class Draft implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "video_path")
    public String videoPath;
    @ColumnInfo(name = "preview_path")
    public String previewPath;
    @ColumnInfo(name = "screenshot_path")
    public String screenshotPath;
}
