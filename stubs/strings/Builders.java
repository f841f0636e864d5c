/*
 * Stand-in for Kotlin's StringBuilder helpers under a renamed name: startingWith gives a builder
 * that already holds one character.
 */
package strings;

public final class Builders {
    public static StringBuilder startingWith(char first) {
        return new StringBuilder().append(first);
    }
}
