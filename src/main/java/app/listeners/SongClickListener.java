/*
 * Returns the chosen song and its Uri through SongPickerActivity.finishWithSong when a song row is
 * clicked; both values are fixed when the listener is built for that row.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.smile.android.activities.SongPickerActivity;
import com.smile.android.data.models.Song;

public final class SongClickListener implements View.OnClickListener {

    public final SongPickerActivity activity;
    public final Song song;
    public final Uri uri;

    public SongClickListener(SongPickerActivity activity, Song song, Uri uri) {
        this.activity = activity;
        this.song = song;
        this.uri = uri;
    }

    @Override
    public final void onClick(View v) {
        SongPickerActivity activity = this.activity;
        Song song = this.song;
        Uri uri = this.uri;
        // No checks are made here, so song and uri reach finishWithSong exactly as stored.
        activity.finishWithSong(song, uri);
    }

}
