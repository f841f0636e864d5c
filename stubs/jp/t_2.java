/* Stand-in for OkHttp's HttpUrl under its obfuscated name: wraps an okhttp3.HttpUrl; g is its path segments. */
package jp;

import java.util.List;

import okhttp3.HttpUrl;

public final class t_2 {
    public final HttpUrl real;
    public final List<String> g;

    public t_2(HttpUrl real) {
        this.real = real;
        this.g = real.pathSegments();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t_2 && ((t_2) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    /**
     * Stand-in for HttpUrl.Builder: d parses a URL, resolved against a base when one is given, and
     * a builds it. An unparsable URL throws IllegalArgumentException, as OkHttp does.
     */
    public static final class a_2 {
        public HttpUrl parsed;

        public a_2 d(t_2 base, String input) {
            if (base == null) {
                parsed = HttpUrl.get(input);
            } else {
                parsed = base.real.resolve(input);
                if (parsed == null) {
                    throw new IllegalArgumentException("Invalid URL: " + input);
                }
            }
            return this;
        }

        public t_2 a() {
            if (parsed == null) {
                throw new IllegalStateException("url == null");
            }
            return new t_2(parsed);
        }
    }
}
