/*
 * Stand-in for Retrofit's view of a raw response body (OkHttp's ResponseBody) under the name the
 * http.* callbacks use: the body's bytes read into memory, so it can be read as text more than once.
 * app.http.ApiResponseBody and jp.d0 extend it, so a body typed by any of those names is this one.
 */
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class ApiResponseBody extends ResponseBody {
    public final MediaType mediaType;
    public final byte[] bytes;

    public ApiResponseBody(MediaType mediaType, byte[] bytes) {
        this.mediaType = mediaType;
        this.bytes = bytes;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public BufferedSource source() {
        return new Buffer().write(bytes);
    }
}
