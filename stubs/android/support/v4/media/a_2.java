/*
 * Stand-in for a build tool's synthetic constructor marker under an obfuscated name: a type that
 * only tells two constructors apart; it has no instances.
 */
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }
}
