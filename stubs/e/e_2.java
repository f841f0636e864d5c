/*
 * Stand-in for the build tool's outlined string-builder helper under its obfuscated name: d starts
 * a text with one character.
 */
package e;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder d(char first) {
        return new StringBuilder().append(first);
    }
}
