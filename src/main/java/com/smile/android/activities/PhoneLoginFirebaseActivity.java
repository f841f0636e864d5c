/*
 * Runs phone-number sign-in through Firebase Authentication. sendCode checks the country code and
 * number, builds an international number and starts verification with phoneAuthCallbacks. Those
 * callbacks either store the verification id and enable the OTP views, sign in at once with a
 * delivered credential, or turn a failure into a field error or a snackbar. otpRequested is raised
 * when a request starts and cleared on a credential or a failure. Each request first puts up a
 * progress HUD kept in progressDialog, which the callbacks and the pause and stop handlers check
 * before acting on it.
 */
package com.smile.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.listeners2.ActionDispatcher;
import app.listeners.ActivityClickListener;
import app.listeners.DispatchClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import lg.b0;
import lg.m_2;

import ne.n_2;

import xd.sd_2;

@SuppressLint("LongLogTag")
public class PhoneLoginFirebaseActivity extends PhoneLoginActivity {
    public static final int DEFAULT_INDEX = 0;
    private static final int DEFAULT_FLAG = 0;

    /**
     * Replaced by each sendCode or signInWithCredential call, so only the latest HUD is tracked;
     * it is null until the first request.
     */
    public KProgressHUD progressDialog;
    public FirebaseAuth auth;
    /**
     * The code-sent callback does not clear this, so it stays true after a code arrives, and
     * onStart then skips a resend only while otpLayout is not GONE.
     */
    public boolean otpRequested;
    /**
     * Set only by the code-sent callback; it is null until a code has been sent for this activity
     * instance.
     */
    public String verificationId;
    public m_2 phoneAuthCallbacks;

    /**
     * Must run after onCreate, because the request passes phoneAuthCallbacks, which is only
     * assigned there. Validation stops at the first missing field, so an empty country code hides
     * any phone error.
     */
    public final void sendCode() {
        KProgressHUD hud = new KProgressHUD(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.d(getString(R.string.progress_title));
        hud.c(true);
        hud.f();
        progressDialog = hud;
        // Clears earlier field errors so that stale messages are not left showing during a new
        // attempt.
        viewModel.errors.postValue(null);
        HashMap<String, String> errors = new HashMap<>();
        if (TextUtils.isEmpty(viewModel.callingCode + "")) {
            errors.put("cc", getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(viewModel.phone)) {
            errors.put("phone", getString(R.string.error_field_required));
        }
        if (errors.isEmpty()) {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(hg.d_2.c());
            // For country code 1 and phone 5551234 the number becomes +15551234, so a phone value
            // that already holds a plus or the country code would have it twice.
            String phone = "+" + viewModel.callingCode + viewModel.phone;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            long delay = 60;

            // Validate the verification options, then start phone number verification
            m_2 callbacks = phoneAuthCallbacks;
            Objects.requireNonNull(firebaseAuth, "null reference");
            // Converting 60 seconds to seconds leaves 60, which passes the 0 to 120 range check
            // below; a delay above 120 would make this method throw IllegalArgumentException.
            Long timeout = timeUnit.convert(delay, timeUnit);
            ed.m_2.i(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
            ed.m_2.i(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            Executor executor = n_2.a;
            long longValue = timeout.longValue();
            if (longValue < 0 || longValue > 120) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            ed.m_2.f(phone, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            ed.m_2.e(phone);
            final long longValue2 = timeout.longValue();
            TimeUnit timeUnit2 = timeUnit;
            m_2 forceResendingTokenCallbacks = callbacks;
            // When sd_2.c returns true, the direct verification call below is skipped, but
            // otpRequested is still raised.
            if (sd_2.c(phone, callbacks, this, executor)) {
                otpRequested = true;
                return;
            }
            firebaseAuth.m.h(firebaseAuth, phone, this, o6.b_2.Q).addCompleteListener(this, new b0(firebaseAuth, phone, longValue2, timeUnit2, forceResendingTokenCallbacks, this, executor, false));

            otpRequested = true;
        } else {
            // Publishes the single collected error, and no request is sent.
            if (hud.b()) {
                hud.a();
            }
            viewModel.errors.postValue(errors);
        }

    }

    /**
     * Called by the credential callback. It puts up its own HUD and clears errors again, then
     * hands the sign-in result to an ActionDispatcher bound to this activity with argument 3.
     */
    public final void signInWithCredential(PhoneAuthCredential credential) {
        KProgressHUD hud = new KProgressHUD(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.d(getString(R.string.progress_title));
        hud.c(true);
        hud.f();
        progressDialog = hud;
        viewModel.errors.postValue(null);
        auth.signInWithCredential(credential).addCompleteListener(this, new ActionDispatcher(this, 3));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(contexts.ContextWrapping.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.generate).setOnClickListener(new DispatchClickListener(this, DEFAULT_FLAG));

        findViewById(R.id.verify).setOnClickListener(new ActivityClickListener(this, DEFAULT_FLAG));

        // signInWithCredential uses this default instance, while sendCode fetches its own instance
        // with hg.d_2.c().
        auth = FirebaseAuth.getInstance();
        phoneAuthCallbacks = new m_2() {
            @Override
            public void b(String id, PhoneAuthProvider.ForceResendingToken token) {
                if (progressDialog != null && progressDialog.b()) {
                    progressDialog.a();
                }
                verificationId = id;
                viewModel.otpSent.postValue(Boolean.TRUE);
                viewModel.otpSent.postValue(Boolean.TRUE);
            }

            @Override
            public void c(PhoneAuthCredential credential) {
                Objects.toString(credential);
                otpRequested = false;
                if (progressDialog != null && progressDialog.b()) {
                    progressDialog.a();
                }
                signInWithCredential(credential);
            }

            @Override
            public void d(hg.e_2 e) {
                otpRequested = false;
                if (progressDialog != null && progressDialog.b()) {
                    progressDialog.a();
                }

                if (e instanceof lg.e_2) {
                    HashMap<String, String> errors = new HashMap<>();
                    errors.put("phone", getString(R.string.error_invalid_phone));
                    viewModel.errors.postValue(errors);
                } else if (e instanceof hg.i_2) {
                    View root = findViewById(android.R.id.content);
                    Snackbar.make(root, root.getResources().getText(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        // Returning to the activity after a request that produced neither a credential nor a
        // failure sends the code again, but only while the OTP layout is hidden.
        if (otpRequested) {
            if (otpLayout.getVisibility() == View.GONE)
                sendCode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.b()) {
            progressDialog.a();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.b()) {
            progressDialog.a();
        }
    }
}
