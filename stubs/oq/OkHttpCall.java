/*
 * Stand-in for Retrofit's OkHttpCall: sends the service method's request through the OkHttp client
 * (with its interceptors, such as AuthInterceptor) and turns the reply into a retrofit2.Response:
 * a 2xx body goes through the method's converter (none for 204/205), any other status keeps its
 * body, read into memory, as the error body. Callbacks run on OkHttp's thread; the call adapter
 * moves them to the main thread.
 */
package oq;

import java.io.IOException;

import jp.c0_2;
import jp.d0;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class OkHttpCall<T> extends AbstractCall<T> {
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private Call rawCall;
    private boolean executed;

    OkHttpCall(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    private synchronized Call start() {
        if (executed) {
            throw new IllegalStateException("Already executed.");
        }
        executed = true;
        rawCall = serviceMethod.retrofit.a.client.newCall(serviceMethod.toRequest(args));
        if (canceled) {
            rawCall.cancel();
        }
        return rawCall;
    }

    @Override
    public void J(final d_2<? super T> callback) {
        final Call call;
        try {
            call = start();
        } catch (Throwable t) {
            // Retrofit throws the "Already executed." IllegalStateException to the caller of a
            // second enqueue. Here it goes to the callback's failure method on the calling thread,
            // as a request that fails to build also does.
            callFailure(callback, t);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response rawResponse) {
                retrofit2.Response<T> response;
                try {
                    response = parse(rawResponse);
                } catch (Throwable t) {
                    callFailure(callback, t);
                    return;
                }
                callResponse(callback, response);
            }

            @Override
            public void onFailure(Call c, IOException e) {
                callFailure(callback, e);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void callResponse(d_2<? super T> callback, a0_2<T> response) {
        ((d_2) callback).i(this, response);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void callFailure(d_2<? super T> callback, Throwable t) {
        ((d_2) callback).d(this, t);
    }

    @Override
    public a0_2<T> execute() throws IOException {
        return parse(start().execute());
    }

    @SuppressWarnings("unchecked")
    private retrofit2.Response<T> parse(Response rawResponse) throws IOException {
        ResponseBody rawBody = rawResponse.body();
        Response stripped = rawResponse.newBuilder().body(null).build();
        c0_2 raw = new c0_2(stripped);
        int code = rawResponse.code();
        if (code < 200 || code >= 300) {
            d0 errorBody = rawBody != null ? d0.of(rawBody) : null;
            return new retrofit2.Response<>(raw, null, errorBody);
        }
        if (code == 204 || code == 205 || rawBody == null) {
            if (rawBody != null) {
                rawBody.close();
            }
            return new retrofit2.Response<>(raw, null, null);
        }
        T body = (T) serviceMethod.responseConverter.convert(d0.of(rawBody));
        return new retrofit2.Response<>(raw, body, null);
    }

    @Override
    public void cancel() {
        canceled = true;
        Call call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        if (canceled) {
            return true;
        }
        synchronized (this) {
            return rawCall != null && rawCall.isCanceled();
        }
    }
}
