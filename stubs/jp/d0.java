/*
 * Stand-in for OkHttp's ResponseBody under its obfuscated name: a response body read into memory.
 * It is the most derived of the body names (http.ApiResponseBody, app.http.ApiResponseBody,
 * okhttp3.ResponseBody), so callbacks typed with any of them accept it. k() is string().
 */
package jp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class d0 extends app.http.ApiResponseBody {
    public d0(MediaType mediaType, byte[] bytes) {
        super(mediaType, bytes);
    }

    /**
     * Reads a whole OkHttp body into memory and closes it.
     */
    public static d0 of(ResponseBody body) throws IOException {
        try {
            return new d0(body.contentType(), body.bytes());
        } finally {
            body.close();
        }
    }

    public String k() throws IOException {
        return string();
    }
}
