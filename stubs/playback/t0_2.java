/*
 * Stand-in for ExoPlayer's MediaItem under its obfuscated name: the builder (c_2) takes a uri in
 * field b and a() builds the real com.google.android.exoplayer2.MediaItem; b holds its playback
 * properties (uri a, drm configuration c, tag h) as the decompiled callers read them.
 */
package playback;

import android.net.Uri;

public final class t0_2 {
    public final com.google.android.exoplayer2.MediaItem real;
    /** Playback properties; null when the item has no uri. */
    public final g_2 b;

    public t0_2(com.google.android.exoplayer2.MediaItem real) {
        this.real = real;
        com.google.android.exoplayer2.MediaItem.PlaybackProperties p = real.playbackProperties;
        this.b = p == null ? null : new g_2(p);
    }

    /** MediaItem.Builder. */
    public static final class c_2 {
        public String a;
        public Uri b;
        public String c;

        public t0_2 a() {
            com.google.android.exoplayer2.MediaItem.Builder builder = new com.google.android.exoplayer2.MediaItem.Builder();
            builder.setUri(b);
            if (a != null) {
                builder.setMediaId(a);
            }
            if (c != null) {
                builder.setMimeType(c);
            }
            return new t0_2(builder.build());
        }
    }

    /** MediaItem.PlaybackProperties. */
    public static final class g_2 {
        public final Uri a;
        public final String b;
        public final e_2 c;
        public final String f;
        public final Object h;

        g_2(com.google.android.exoplayer2.MediaItem.PlaybackProperties p) {
            this.a = p.uri;
            this.b = p.mimeType;
            this.c = p.drmConfiguration == null ? null : new e_2(p.drmConfiguration);
            this.f = p.customCacheKey;
            this.h = p.tag;
        }
    }

    /** MediaItem.DrmConfiguration; equal when the wrapped configurations are equal. */
    public static final class e_2 {
        public final com.google.android.exoplayer2.MediaItem.DrmConfiguration real;

        public e_2(com.google.android.exoplayer2.MediaItem.DrmConfiguration real) {
            this.real = real;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof e_2 && real.equals(((e_2) o).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}
