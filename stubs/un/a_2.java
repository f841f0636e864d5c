/*
 * Stand-in for RxJava's DisposableHelper under its obfuscated name: validate accepts a new
 * subscription only when none is set yet, disposing and reporting a second one.
 */
package un;

public final class a_2 {
    private a_2() {
    }

    public static boolean validate(rn.b_2 current, rn.b_2 next) {
        if (next == null) {
            co.a_2.a(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            co.a_2.a(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
