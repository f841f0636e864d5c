/*
 * IOException that carries the RequestSpec it was built with and keeps the given Throwable as its
 * cause for getCause().
 */
package app.drm;

import android.net.Uri;

import app.upstream.RequestSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpDataException extends IOException {
    public final RequestSpec dataSpec;

    public HttpDataException(RequestSpec dataSpec, Uri uri, Map<String, List<String>> map, long bytesTransferred, Throwable cause) {
        super(cause);
        this.dataSpec = dataSpec;
    }
}
