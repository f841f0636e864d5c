/* Stand-in for OkHttp's RequestBody under its obfuscated name: a request body that hands on to an okhttp3.RequestBody. */
package jp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class b0 extends RequestBody {
    public final RequestBody delegate;

    public b0(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }

    @Override
    public boolean isOneShot() {
        return delegate.isOneShot();
    }
}
