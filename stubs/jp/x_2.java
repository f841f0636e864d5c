/*
 * Stand-in for OkHttp's OkHttpClient under its obfuscated name: builds a real okhttp3.OkHttpClient
 * from the builder a_2 (interceptors c, certificate pinner q, connect/read/write timeouts r, s, t in
 * milliseconds). Interceptors written against jp.u_2 run inside OkHttp's own chain.
 */
package jp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class x_2 {
    public final OkHttpClient client;

    public x_2(a_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t, TimeUnit.MILLISECONDS);
        if (builder.q != null && !builder.q.a.isEmpty()) {
            real.certificatePinner(builder.q.toPinner());
        }
        for (final u_2 interceptor : new ArrayList<>(builder.c)) {
            real.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return interceptor.a(new op.f_2(chain)).real;
                }
            });
        }
        this.client = real.build();
    }

    public static class a_2 {
        public final List<u_2> c = new ArrayList<>();
        public f_2 q = f_2.DEFAULT;
        public int r = 10_000;
        public int s = 10_000;
        public int t = 10_000;
    }
}
