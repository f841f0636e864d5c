/* Stand-in for OkHttp's ResponseBody under the name the app.http.* callbacks use: the same in-memory body as http.ApiResponseBody. */
package app.http;

import okhttp3.MediaType;

public class ApiResponseBody extends http.ApiResponseBody {
    public ApiResponseBody(MediaType mediaType, byte[] bytes) {
        super(mediaType, bytes);
    }
}
