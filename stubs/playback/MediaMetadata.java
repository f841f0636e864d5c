/*
 * Stand-in for ExoPlayer's MediaMetadata under a renamed name: a media item's title, equal when
 * the titles are equal; EMPTY has none.
 */
package playback;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata(null);

    @Nullable public final CharSequence title;

    public MediaMetadata(@Nullable CharSequence title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MediaMetadata && Util.areEqual(title, ((MediaMetadata) obj).title);
    }

    @Override
    public int hashCode() {
        return title == null ? 0 : title.hashCode();
    }
}
