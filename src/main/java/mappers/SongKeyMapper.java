/*
 * Takes the key that identifies a song in a diffed list: its id.
 */
package mappers;

import com.smile.android.data.models.Song;

import app.ui.KeyedDiffCallback;

public final class SongKeyMapper implements KeyedDiffCallback.KeyExtractor<Song> {
    public static final SongKeyMapper INSTANCE = new SongKeyMapper();

    @Override
    public Object extractKey(Song item) {
        return item.id;
    }
}
