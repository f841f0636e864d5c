/* Stand-in for Retrofit's Callback under its obfuscated name: i is onResponse, d is onFailure. */
package oq;

public interface d_2<T> {
    void i(b_2<T> call, a0_2<T> response);

    void d(b_2<T> call, Throwable t);
}
