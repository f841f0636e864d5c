/*
 * Stand-in for Firebase Auth's phone verification step under its obfuscated name: run once the
 * app check before it completes, it would ask Firebase to text a code to the number. Firebase's
 * servers can't be reached here, so the callbacks are told, on the given executor, that the
 * request failed for want of a network.
 */
package lg;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import tasks.TaskCompleteListener;
import tasks.TaskHandle;

public final class b0 implements TaskCompleteListener {
    public final FirebaseAuth auth;
    public final String phoneNumber;
    public final long timeout;
    public final TimeUnit unit;
    public final m_2 callbacks;
    public final Activity activity;
    public final Executor executor;
    public final boolean forceResend;

    public b0(FirebaseAuth auth, String phoneNumber, long timeout, TimeUnit unit, m_2 callbacks, Activity activity, Executor executor, boolean forceResend) {
        this.auth = auth;
        this.phoneNumber = phoneNumber;
        this.timeout = timeout;
        this.unit = unit;
        this.callbacks = callbacks;
        this.activity = activity;
        this.executor = executor;
        this.forceResend = forceResend;
    }

    @Override
    public void onComplete(TaskHandle task) {
        executor.execute(() -> callbacks.d(new hg.i_2("Firebase Auth is not available")));
    }
}
