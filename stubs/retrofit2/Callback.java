/* Stand-in for Retrofit's Callback (retrofit2 is not served here): the reply or the failure of a Call, on the main thread. */
package retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
