/*
 * Stand-in for ExoPlayer's DefaultDataSourceFactory under its obfuscated name: hands on to it.
 */
package zb;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class r implements DataSource.Factory {
    public final DefaultDataSourceFactory real;

    public r(Context context, String userAgent) {
        this.real = new DefaultDataSourceFactory(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return real.createDataSource();
    }
}
