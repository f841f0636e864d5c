/*
 * Callback for a Token request, bound to MainActivity. A response that is non-null and for which
 * response.a() is true is posted to the activity's handler as a CallbackRunnable of kind 1.
 */
package app.listeners;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Token;

import app.tasks.CallbackRunnable;

public class TokenCallback implements oq.d_2<Token> {

    public final MainActivity activity;

    public TokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(oq.b_2<Token> call, oq.a0_2<Token> response) {
        if ((response != null) && response.a()) {
            activity.handler.post(new CallbackRunnable(this, response, 1));
        }
    }

    /**
     * A failure and its Throwable are dropped with no message, retry or UI change.
     */
    @Override
    public void d(oq.b_2<Token> call, Throwable t) {}
}
