/*
 * Stand-in for ExoPlayer's DataSpec under a renamed name: wraps the real value.
 */
package app.upstream;

public final class RequestSpec {
    public final com.google.android.exoplayer2.upstream.DataSpec real;

    public RequestSpec(com.google.android.exoplayer2.upstream.DataSpec real) {
        this.real = real;
    }
}
