/*
 * Stand-in for OkHttp's Headers under its obfuscated name: wraps okhttp3.Headers. f() is
 * newBuilder(); b holds the name and value checks; the builder's d removes a name, b adds a value
 * and c builds.
 */
package jp;

import okhttp3.Headers;

public final class s_2 {
    public static final b_2 b = new b_2();

    public final Headers real;

    public s_2(Headers real) {
        this.real = real;
    }

    public a_2 f() {
        return new a_2(real.newBuilder());
    }

    public static final class a_2 {
        public final Headers.Builder builder;

        public a_2(Headers.Builder builder) {
            this.builder = builder;
        }

        public a_2 d(String name) {
            builder.removeAll(name);
            return this;
        }

        public a_2 b(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public s_2 c() {
            return new s_2(builder.build());
        }
    }

    /**
     * The header name and value checks, with OkHttp's rules: a name is non-empty printable ASCII
     * without spaces, a value is printable ASCII or tab.
     */
    public static final class b_2 {
        public void a(String name) {
            if (name.isEmpty()) {
                throw new IllegalArgumentException("name is empty");
            }
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (c <= '\u0020' || c >= '\u007f') {
                    throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
                }
            }
        }

        public void b(String value, String name) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c != '\t' && (c < '\u0020' || c >= '\u007f')) {
                    throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
                }
            }
        }
    }
}
