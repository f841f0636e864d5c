/*
 * Stand-in for RxJava's Observer under its obfuscated name: c receives the subscription, e each
 * item, a the error that ends the stream and b its completion.
 */
package qn;

public interface e_2<T> {
    void c(rn.b_2 disposable);

    void e(T value);

    void a(Throwable error);

    void b();
}
