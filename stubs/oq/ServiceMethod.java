/*
 * Stand-in for Retrofit's request factory and HTTP service method: reads one ApiService method's qq
 * annotations (verb and relative path, form or multipart, fixed headers) and its parameters' (path,
 * query, field, field map, part, part map), then builds an okhttp3.Request per call from the
 * arguments and hands it to an OkHttpCall, adapted to the method's return type.
 */
package oq;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import jp.d0;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ServiceMethod {
    final c0_2 retrofit;
    final Method method;
    final String httpMethod;
    final String relativeUrl;
    final boolean hasBody;
    final boolean formEncoded;
    final boolean multipart;
    final Headers headers;
    final Annotation[] parameterAnnotations;
    final c_2<Object, Object> callAdapter;
    final Converter<d0, ?> responseConverter;

    private ServiceMethod(c0_2 retrofit, Method method, String httpMethod, String relativeUrl, boolean hasBody,
            boolean formEncoded, boolean multipart, Headers headers, Annotation[] parameterAnnotations,
            c_2<Object, Object> callAdapter, Converter<d0, ?> responseConverter) {
        this.retrofit = retrofit;
        this.method = method;
        this.httpMethod = httpMethod;
        this.relativeUrl = relativeUrl;
        this.hasBody = hasBody;
        this.formEncoded = formEncoded;
        this.multipart = multipart;
        this.headers = headers;
        this.parameterAnnotations = parameterAnnotations;
        this.callAdapter = callAdapter;
        this.responseConverter = responseConverter;
    }

    @SuppressWarnings("unchecked")
    static ServiceMethod parse(c0_2 retrofit, Method method) {
        String httpMethod = null;
        String path = null;
        boolean formEncoded = false;
        boolean multipart = false;
        Headers.Builder headers = new Headers.Builder();
        // Retrofit rejects a method with two HTTP-verb annotations; here the last one found sets
        // the verb and path.
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof qq.f_2) {
                httpMethod = "GET";
                path = ((qq.f_2) annotation).value();
            } else if (annotation instanceof qq.o_2) {
                httpMethod = "POST";
                path = ((qq.o_2) annotation).value();
            } else if (annotation instanceof qq.b_2) {
                httpMethod = "DELETE";
                path = ((qq.b_2) annotation).value();
            } else if (annotation instanceof qq.p) {
                httpMethod = "PUT";
                path = ((qq.p) annotation).value();
            } else if (annotation instanceof qq.n_2) {
                httpMethod = "PATCH";
                path = ((qq.n_2) annotation).value();
            } else if (annotation instanceof qq.e_2) {
                formEncoded = true;
            } else if (annotation instanceof qq.l_2) {
                multipart = true;
            } else if (annotation instanceof qq.k_2) {
                for (String header : ((qq.k_2) annotation).value()) {
                    int colon = header.indexOf(':');
                    if (colon <= 0 || colon == header.length() - 1) {
                        throw methodError(method, "@Headers value must be in the form \"Name: Value\". Found: \"" + header + "\"");
                    }
                    headers.add(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
            }
        }
        if (httpMethod == null) {
            throw methodError(method, "HTTP method annotation is required (e.g., @GET, @POST, etc.).");
        }
        boolean hasBody = httpMethod.equals("POST") || httpMethod.equals("PUT") || httpMethod.equals("PATCH");
        if ((formEncoded || multipart) && !hasBody) {
            throw methodError(method, "Multipart and form-encoded requests can only be sent with a body.");
        }
        Annotation[][] all = method.getParameterAnnotations();
        Annotation[] parameterAnnotations = new Annotation[all.length];
        for (int i = 0; i < all.length; i++) {
            for (Annotation annotation : all[i]) {
                // Retrofit rejects a parameter with more than one of these annotations; here the
                // last one is kept.
                if (annotation.annotationType().getPackage().getName().equals("qq")) {
                    parameterAnnotations[i] = annotation;
                }
            }
            if (parameterAnnotations[i] == null) {
                throw methodError(method, "No Retrofit annotation found. (parameter #" + (i + 1) + ")");
            }
        }
        Type returnType = method.getGenericReturnType();
        Annotation[] annotations = method.getAnnotations();
        c_2<Object, Object> adapter = (c_2<Object, Object>) retrofit.callAdapter(returnType, annotations);
        Converter<d0, ?> converter = retrofit.responseBodyConverter(null, adapter.a(), annotations);
        return new ServiceMethod(retrofit, method, httpMethod, path, hasBody, formEncoded, multipart,
                headers.build(), parameterAnnotations, adapter, converter);
    }

    Object invoke(Object[] args) {
        return callAdapter.b(new OkHttpCall<>(this, args));
    }

    /**
     * The request for one set of arguments; null arguments are left out.
     */
    Request toRequest(Object[] args) {
        String path = relativeUrl;
        HttpUrl.Builder query = null;
        FormBody.Builder form = formEncoded ? new FormBody.Builder() : null;
        MultipartBody.Builder parts = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation annotation = parameterAnnotations[i];
            Object value = args[i];
            if (annotation instanceof qq.s_2) {
                String name = ((qq.s_2) annotation).value();
                if (value == null) {
                    throw new IllegalArgumentException("Path parameter \"" + name + "\" value must not be null.");
                }
                // Retrofit checks at parse time that the relative URL holds each placeholder, and
                // it rejects values that make a "." or ".." segment. Here a missing placeholder is
                // just left unreplaced, and such values go through.
                path = path.replace("{" + name + "}", encodePathSegment(String.valueOf(value)));
            }
        }
        HttpUrl url = retrofit.c.real.resolve(path);
        if (url == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.c + ", Relative: " + path);
        }
        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation annotation = parameterAnnotations[i];
            Object value = args[i];
            if (value == null) {
                continue;
            }
            if (annotation instanceof qq.t_2) {
                if (query == null) {
                    query = url.newBuilder();
                }
                String name = ((qq.t_2) annotation).value();
                for (Object item : each(value)) {
                    if (item != null) {
                        query.addQueryParameter(name, String.valueOf(item));
                    }
                }
            } else if (annotation instanceof qq.c_2) {
                String name = ((qq.c_2) annotation).value();
                for (Object item : each(value)) {
                    if (item != null) {
                        // A field parameter on a method without form encoding leaves form null. It
                        // then fails with a NullPointerException when the request is built, not
                        // with Retrofit's error when the method is parsed.
                        form.add(name, String.valueOf(item));
                    }
                }
            } else if (annotation instanceof qq.d_2) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException("Field map contained null entry for key '" + entry.getKey() + "'.");
                    }
                    form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            } else if (annotation instanceof qq.q_2) {
                String name = ((qq.q_2) annotation).value();
                if (name.isEmpty()) {
                    parts.addPart(toPart(value));
                } else {
                    parts.addPart(namedPart(name, value));
                }
            } else if (annotation instanceof qq.r) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException("Part map contained null entry for key '" + entry.getKey() + "'.");
                    }
                    parts.addPart(namedPart(String.valueOf(entry.getKey()), entry.getValue()));
                }
            }
        }
        // Retrofit requires at least one field for a form-encoded method and at least one part for
        // a multipart one. Here, with no field an empty form body is sent, and with no part
        // OkHttp's multipart builder throws IllegalStateException.
        RequestBody body = null;
        if (form != null) {
            body = form.build();
        } else if (parts != null) {
            body = parts.build();
        } else if (hasBody) {
            body = RequestBody.create(new byte[0], null);
        }
        return new Request.Builder()
                .url(query != null ? query.build() : url)
                .headers(headers)
                .method(httpMethod, body)
                .build();
    }

    private static MultipartBody.Part toPart(Object value) {
        if (value instanceof jp.w_2.c_2) {
            return ((jp.w_2.c_2) value).part;
        }
        if (value instanceof MultipartBody.Part) {
            return (MultipartBody.Part) value;
        }
        throw new IllegalArgumentException("@Part annotation must supply a name or use MultipartBody.Part parameter type.");
    }

    private static MultipartBody.Part namedPart(String name, Object value) {
        // Retrofit passes a named part's other value types, such as String, through a request-body
        // converter; here anything but a RequestBody is rejected.
        if (!(value instanceof RequestBody)) {
            throw new IllegalArgumentException("Part \"" + name + "\" must be a RequestBody.");
        }
        Headers partHeaders = Headers.of(
                "Content-Disposition", "form-data; name=\"" + name + "\"",
                "Content-Transfer-Encoding", "binary");
        return MultipartBody.Part.create(partHeaders, (RequestBody) value);
    }

    private static Iterable<?> each(Object value) {
        if (value instanceof Iterable) {
            return (Iterable<?>) value;
        }
        if (value.getClass().isArray()) {
            int length = java.lang.reflect.Array.getLength(value);
            java.util.List<Object> items = new java.util.ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                items.add(java.lang.reflect.Array.get(value, i));
            }
            return items;
        }
        return java.util.Collections.singletonList(value);
    }

    /**
     * Percent-encodes a path value so it stays one segment ("a/b" becomes "a%2Fb").
     */
    static String encodePathSegment(String value) {
        StringBuilder out = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            // Retrofit leaves most printable ASCII unencoded, encoding space, "/", "%" and a few
            // other signs, so "[" stays as it is there but becomes %5B here.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-._~!$&'()*+,;=:@".indexOf(c) >= 0) {
                out.append((char) c);
            } else {
                out.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            }
        }
        return out.toString();
    }

    private static RuntimeException methodError(Method method, String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }
}
