/*
 * Stand-in for RxJava's ExceptionHelper under its obfuscated name: a(message) builds the
 * NullPointerException reported for a null item.
 */
package ao;

public final class b_2 {
    private b_2() {
    }

    public static NullPointerException a(String message) {
        return new NullPointerException(message + " Null values are generally not allowed.");
    }
}
