/* Stand-in for Retrofit's Callback under the name the app.net.* callers use: the reply or the failure of an ApiCall, on the main thread. */
package app.net;

public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
