/*
 * Stand-in for OkHttp's RealInterceptorChain under its obfuscated name: f is the request as jp.z_2,
 * b(request) proceeds down OkHttp's chain. An IOException from OkHttp passes through unchanged.
 */
package op;

import java.io.IOException;

import jp.c0_2;
import jp.u_2;
import jp.z_2;
import okhttp3.Interceptor;

public final class f_2 implements u_2.a_2 {
    public final Interceptor.Chain chain;
    public final z_2 f;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.f = z_2.from(chain.request());
    }

    public c0_2 b(z_2 request) {
        try {
            return new c0_2(chain.proceed(request.toRequest()));
        } catch (IOException e) {
            throw f_2.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E {
        throw (E) t;
    }
}
