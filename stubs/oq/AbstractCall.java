/*
 * The part shared by the call classes: a callback of any family, given to enqueue or J, is relayed
 * to J(d_2). The one reply object (a retrofit2.Response, which is every family's ApiResponse) goes
 * to that family's onResponse, with this call (every family's ApiCall) as its call.
 */
package oq;

/**
 * Retrofit rejects a null callback at enqueue with a NullPointerException. Here, a null given to
 * any overload except the d_2 one is wrapped by relay and then dropped, because null passes none
 * of the instanceof tests. A callback of none of the listed families is likewise never called. One
 * that implements several families gets only the first family matched, in the order below.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
abstract class AbstractCall<T> implements b_2<T> {

    @Override
    public final void enqueue(d_2<? super T> callback) {
        J(callback);
    }

    @Override
    public final void enqueue(ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void J(ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void enqueue(http.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void J(http.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void enqueue(net.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void J(net.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void enqueue(network.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void J(network.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void enqueue(app.network.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void J(app.network.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void enqueue(app.net.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void J(app.net.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void enqueue(app.http.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void J(app.http.ApiCallback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void enqueue(retrofit2.Callback<? super T> callback) {
        J(relay(callback));
    }

    @Override
    public final void J(retrofit2.Callback<? super T> callback) {
        J(relay(callback));
    }

    private d_2<T> relay(final Object callback) {
        return new d_2<T>() {
            @Override
            public void i(b_2<T> call, a0_2<T> response) {
                if (callback instanceof ApiCallback) {
                    ((ApiCallback) callback).onResponse(call, (ApiResponse) response);
                } else if (callback instanceof http.ApiCallback) {
                    ((http.ApiCallback) callback).onResponse(call, (http.ApiResponse) response);
                } else if (callback instanceof net.ApiCallback) {
                    ((net.ApiCallback) callback).onResponse(call, (net.ApiResponse) response);
                } else if (callback instanceof network.ApiCallback) {
                    ((network.ApiCallback) callback).onResponse(call, (network.ApiResponse) response);
                } else if (callback instanceof app.network.ApiCallback) {
                    ((app.network.ApiCallback) callback).onResponse(call, (app.network.ApiResponse) response);
                } else if (callback instanceof app.net.ApiCallback) {
                    ((app.net.ApiCallback) callback).onResponse(call, (app.net.ApiResponse) response);
                } else if (callback instanceof app.http.ApiCallback) {
                    ((app.http.ApiCallback) callback).onResponse(call, (app.http.ApiResponse) response);
                } else if (callback instanceof retrofit2.Callback) {
                    ((retrofit2.Callback) callback).onResponse(call, (retrofit2.Response) response);
                }
            }

            @Override
            public void d(b_2<T> call, Throwable t) {
                if (callback instanceof ApiCallback) {
                    ((ApiCallback) callback).onFailure(call, t);
                } else if (callback instanceof http.ApiCallback) {
                    ((http.ApiCallback) callback).onFailure(call, t);
                } else if (callback instanceof net.ApiCallback) {
                    ((net.ApiCallback) callback).onFailure(call, t);
                } else if (callback instanceof network.ApiCallback) {
                    ((network.ApiCallback) callback).onFailure(call, t);
                } else if (callback instanceof app.network.ApiCallback) {
                    ((app.network.ApiCallback) callback).onFailure(call, t);
                } else if (callback instanceof app.net.ApiCallback) {
                    ((app.net.ApiCallback) callback).onFailure(call, t);
                } else if (callback instanceof app.http.ApiCallback) {
                    ((app.http.ApiCallback) callback).onFailure(call, t);
                } else if (callback instanceof retrofit2.Callback) {
                    ((retrofit2.Callback) callback).onFailure(call, t);
                }
            }
        };
    }
}
