/*
 * Stand-in for Google Play services' ObjectWrapper under an obfuscated name (not served): wraps one
 * object to pass to the SDK.
 */
package nd;

public class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
