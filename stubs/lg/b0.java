/*
 * Stand-in for Firebase Auth's phone verification step under its obfuscated name: run once the
 * app check before it completes, it has the code sent to the number (locally, see
 * FirebaseAuth.sendCode) and tells the callbacks, on the given executor, its verification id.
 */
package lg;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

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
        String verificationId = auth.sendCode(phoneNumber);
        executor.execute(() -> callbacks.b(verificationId, new PhoneAuthProvider.ForceResendingToken()));
    }
}
