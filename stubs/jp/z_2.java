/*
 * Stand-in for OkHttp's Request under its obfuscated name: url b, method c, headers d, body e and
 * tags f, turned to and from an okhttp3.Request.
 */
package jp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class z_2 {
    public final t_2 b;
    public final String c;
    public final s_2 d;
    public final b0 e;
    public final Map<Class<?>, Object> f;

    public z_2(t_2 url, String method, s_2 headers, b0 body, Map<Class<?>, Object> tags) {
        this.b = url;
        this.c = method;
        this.d = headers;
        this.e = body;
        this.f = tags;
    }

    public static z_2 from(Request request) {
        RequestBody body = request.body();
        b0 wrapped = body == null ? null : body instanceof b0 ? (b0) body : new b0(body);
        // The request's tags are not carried over, so f starts empty, unlike OkHttp's Request,
        // which keeps the tags it was built with.
        return new z_2(new t_2(request.url()), request.method(), new s_2(request.headers()), wrapped,
                Collections.<Class<?>, Object>emptyMap());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Request toRequest() {
        Request.Builder builder = new Request.Builder()
                .url(b.real)
                .headers(d.real)
                .method(c, e);
        for (Map.Entry<Class<?>, Object> tag : new LinkedHashMap<>(f).entrySet()) {
            builder.tag((Class) tag.getKey(), tag.getValue());
        }
        return builder.build();
    }
}
