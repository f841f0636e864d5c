/* Stand-in for Retrofit's Call (retrofit2 is not served here): oq.b_2 extends it, so every API call is one. */
package retrofit2;

public interface Call<T> {
    void enqueue(Callback<? super T> callback);

    void enqueue(oq.d_2<? super T> callback);

    void cancel();

    boolean isCanceled();
}
