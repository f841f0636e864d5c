/*
 * Stand-in for Firebase Auth's call adapter (sign-in SDK, not served): the dispatcher and
 * callbacks a fetched result goes back to.
 */
package adapters;

public class CallbackAdapter {
    public final app.internal.Dispatcher dispatcher;
    public final authinternal.AuthCallbacks callbacks;
    public final int kind;
    public final Object extra;

    public CallbackAdapter(app.internal.Dispatcher dispatcher, authinternal.AuthCallbacks callbacks, int kind, Object extra) {
        this.dispatcher = dispatcher;
        this.callbacks = callbacks;
        this.kind = kind;
        this.extra = extra;
    }
}
