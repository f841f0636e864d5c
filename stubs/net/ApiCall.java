/* Stand-in for Retrofit's Call under the name the net.* callbacks use: oq.b_2 extends it, so every API call is one. An oq.d_2 callback is taken too. */
package net;

public interface ApiCall<T> {
    void enqueue(ApiCallback<? super T> callback);

    void enqueue(oq.d_2<? super T> callback);

    void cancel();

    boolean isCanceled();
}
