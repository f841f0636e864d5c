/*
 * Stand-in for OkHttp's Response under its obfuscated name: wraps the okhttp3.Response and exposes
 * its status code as M (the obfuscated field) and code (the name the ApiResponse callbacks read).
 */
package jp;

import okhttp3.Response;

public class c0_2 {
    public final Response real;
    public final int M;
    public final int code;
    public final String message;

    public c0_2(Response real) {
        this.real = real;
        this.M = real.code();
        this.code = real.code();
        this.message = real.message();
    }

    public boolean isSuccessful() {
        return M >= 200 && M < 300;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
