/*
 * Runs a network reply on the main thread, chosen by kind. Kind 1 hands the Token of a successful
 * login reply (TokenCallback) to MainActivity.applyToken.
 */
package app.tasks;

import com.smile.android.data.models.Token;

import app.listeners.TokenCallback;

public final class CallbackRunnable implements Runnable {
    public final Object outer;
    public final Object argument;
    public final int kind;

    public CallbackRunnable(Object outer, Object argument, int kind) {
        this.outer = outer;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            TokenCallback callback = (TokenCallback) outer;
            oq.a0_2<?> response = (oq.a0_2<?>) argument;
            callback.activity.applyToken((Token) response.b);
        }
    }
}
