/*
 * Stand-in for Retrofit's Response under its obfuscated name: a is the raw OkHttp response (a.M its
 * status code), b the parsed body of a successful reply, c the error body otherwise, and a()
 * isSuccessful. oq.ApiResponse adds the readable names the other callback families read, and each
 * family's ApiResponse extends the one before, down to retrofit2.Response, which is what calls
 * deliver, so one reply is an instance of every name.
 */
package oq;

import jp.c0_2;
import jp.d0;

public class a0_2<T> {
    public final c0_2 a;
    public final T b;
    public final d0 c;

    public a0_2(c0_2 raw, T body, d0 errorBody) {
        this.a = raw;
        this.b = body;
        this.c = errorBody;
    }

    public boolean a() {
        return a.M >= 200 && a.M < 300;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
