/*
 * Stand-in for a styling library's part factory under its obfuscated name (not served): e, c, d
 * and b make a part from an attribute value, tagged with the factory's letter; g wraps a part, and
 * a composes several into one.
 */
package yk;

import java.util.Arrays;
import java.util.List;

public final class d_2 {
    private d_2() {
    }

    public static class Value implements c_2 {
        public final String kind;
        public final int value;

        public Value(String kind, int value) {
            this.kind = kind;
            this.value = value;
        }
    }

    public static class Composite implements c_2 {
        public final List<c_2> parts;

        public Composite(c_2[] parts) {
            this.parts = Arrays.asList(parts);
        }
    }

    public static c_2 e(int value) {
        return new Value("e", value);
    }

    public static c_2 c(int value) {
        return new Value("c", value);
    }

    public static c_2 d(int value) {
        return new Value("d", value);
    }

    public static c_2 b(int value) {
        return new Value("b", value);
    }

    public static c_2 g(c_2 part) {
        return part;
    }

    public static c_2 a(c_2[] parts) {
        return new Composite(parts);
    }
}
