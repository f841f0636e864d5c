/*
 * Stand-in for Retrofit's Call under its obfuscated name: J is enqueue, delivering the reply to an
 * oq.d_2 callback. The app's other callback families (http., net., network., app.network.,
 * app.net., app.http., oq.ApiCallback and retrofit2.Callback) name the same call under their own
 * ApiCall/Call interfaces, so this one extends them all; J and enqueue each take a callback of any
 * family.
 */
package oq;

import java.io.IOException;

public interface b_2<T> extends ApiCall<T>, http.ApiCall<T>, net.ApiCall<T>, network.ApiCall<T>,
        app.network.ApiCall<T>, app.net.ApiCall<T>, app.http.ApiCall<T>, retrofit2.Call<T> {

    void J(d_2<? super T> callback);

    void enqueue(d_2<? super T> callback);

    void J(ApiCallback<? super T> callback);

    void J(http.ApiCallback<? super T> callback);

    void J(net.ApiCallback<? super T> callback);

    void J(network.ApiCallback<? super T> callback);

    void J(app.network.ApiCallback<? super T> callback);

    void J(app.net.ApiCallback<? super T> callback);

    void J(app.http.ApiCallback<? super T> callback);

    void J(retrofit2.Callback<? super T> callback);

    /**
     * Sends the request on the calling thread and returns its reply.
     */
    a0_2<T> execute() throws IOException;

    @Override
    void cancel();

    @Override
    boolean isCanceled();
}
