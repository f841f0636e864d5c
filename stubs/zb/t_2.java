/*
 * Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy under its obfuscated name.
 */
package zb;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class t_2 extends DefaultLoadErrorHandlingPolicy {
}
