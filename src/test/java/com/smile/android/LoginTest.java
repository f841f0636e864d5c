/*
 * Login: the login sheet's buttons, email and phone one-time-code login against the stand-in
 * server, Firebase phone login, Google and Facebook sign-in, each ending with the server's token
 * handed to MainActivity.applyToken.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smile.android.activities.EmailLoginActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.PhoneLoginFirebaseActivity;
import com.smile.android.activities.PhoneLoginServerActivity;
import com.smile.android.data.models.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.listeners.EmailLoginClickListener;
import app.listeners.FacebookLoginClickListener;
import app.listeners.PhoneLoginClickListener;
import app.listeners.PolicySignInListener;

import server.ApiServer;
import storage.Prefs;

/**
 * Each test builds its screens with Robolectric and drives them by clicking views; a screen one of
 * them launches is not run automatically, so the test fetches the launched intent from the shadow
 * and builds that activity itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Covers the whole email path: the sheet button, the code request, a rejected code, then the
     * right code with a name, and the profile tab on the restarted main screen showing that name.
     */
    @Test
    public void emailLoginFromTheSheetEndsSignedInWithProfileShown() throws Exception {
        // The returned server is kept so the test can read the code it issued for the address
        // typed below.
        ApiServer server = TestApp.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_email).performClick();
        // The same recorded start is passed to handBack later, which replays the login screen's
        // result against it.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Each login button has its own request code; the phone and Google tests check theirs the
        // same way.
        assertEquals(60601, started.requestCode);

        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class, started.intent).setup().get();
        type(login, R.id.email, "new@example.com");
        login.findViewById(R.id.generate).performClick();
        // The view model reports the code as sent only after the server replies, so the test
        // polls; the email field then being gone shows the screen has moved to its code step.
        TestApp.await(() -> Boolean.TRUE.equals(login.viewModel.otpSent.getValue()));
        assertEquals(View.GONE, login.findViewById(R.id.email).getVisibility());
        // A wrong code: the server's 422 names the otp field, and its message shows there.
        String code = server.otp("new@example.com");
        // The wrong code is picked against the real one: if the server issued 000000, 111111 is
        // typed instead, so the guess can never match by chance.
        type(login, R.id.otp, "000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.verify).performClick();
        TextInputLayout otp = login.findViewById(R.id.otp);
        // The error is set only when the server's reply arrives, hence the wait before reading it.
        TestApp.await(() -> otp.getError() != null);
        assertEquals("The one-time password is invalid.", otp.getError().toString());

        // The code from the first request is typed again, now with a name, so the verify completes
        // the sign-up and the screen finishes with its result.
        type(login, R.id.otp, code);
        type(login, R.id.name, "New Person");
        login.findViewById(R.id.verify).performClick();
        TestApp.await(login::isFinishing);
        MainActivity signedIn = handBack(main, started, login);
        // On the restarted, signed-in screen the profile tab opens the profile instead of the
        // login sheet; the name view may not exist until the profile loads, hence the null check.
        signedIn.findViewById(R.id.profile).performClick();
        TestApp.await(() -> {
            TextView name = signedIn.findViewById(R.id.name);
            return name != null && "New Person".equals(name.getText().toString());
        });
    }

    /**
     * Follows the same hand-off as email, but the phone button opens the server-side screen, and
     * because the server reports the number as new, a name is demanded after the code.
     */
    @Test
    public void phoneLoginThroughTheServerAsksANewUserForAName() throws Exception {
        ApiServer server = TestApp.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_phone).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(60603, started.requestCode);
        // The phone button could open another screen class; this run expects the one that checks
        // codes at the server.
        assertEquals(PhoneLoginServerActivity.class.getName(), started.intent.getComponent().getClassName());

        PhoneLoginServerActivity login = Robolectric.buildActivity(PhoneLoginServerActivity.class, started.intent).setup().get();
        // A blank number: the server's 422 names the phone field, and no code is sent.
        login.findViewById(R.id.generate).performClick();
        TestApp.await(() -> ((TextInputLayout) login.findViewById(R.id.phone)).getError() != null);
        assertEquals("The phone field is invalid.", ((TextInputLayout) login.findViewById(R.id.phone)).getError().toString());
        // The failed request leaves the flag at FALSE rather than null, so the code step never
        // opens.
        assertEquals(Boolean.FALSE, login.viewModel.otpSent.getValue());
        type(login, R.id.phone, "5550100");
        login.findViewById(R.id.generate).performClick();
        TestApp.await(() -> Boolean.TRUE.equals(login.viewModel.otpSent.getValue()));
        // FALSE here is what makes the name field required at the verify step below.
        assertEquals(Boolean.FALSE, login.viewModel.userExists.getValue());
        // The server files phone codes under the calling code, a space, and then the number, both
        // taken as the view model holds them.
        String key = login.viewModel.callingCode + " " + login.viewModel.phone;
        type(login, R.id.otp, server.otp(key));
        login.findViewById(R.id.verify).performClick();
        // A verify without a name is refused with a 422 on the name field, and the error shows in
        // that field's layout.
        TestApp.await(() -> ((TextInputLayout) login.findViewById(R.id.name)).getError() != null);
        assertEquals("The name field is required.", ((TextInputLayout) login.findViewById(R.id.name)).getError().toString());

        // The code stays valid: the sign-up goes again with a name.
        type(login, R.id.name, "Phone Person");
        login.findViewById(R.id.verify).performClick();
        TestApp.await(login::isFinishing);
        MainActivity signedIn = handBack(main, started, login);
        // The restarted screen loads the user asynchronously, so the test waits for the LiveData
        // before reading the name.
        TestApp.await(() -> signedIn.session.user.getValue() != null);
        assertEquals("Phone Person", signedIn.session.user.getValue().name);
    }

    /**
     * Runs the Firebase screen alone and reads its result from its own shadow; there is no main
     * screen to hand the result to.
     */
    @Test
    public void firebasePhoneLoginExchangesTheIdTokenAtTheServer() throws Exception {
        TestApp.server();
        // The referrer extra is present but null, so the screen is started with an intent that
        // carries the key without a value.
        PhoneLoginFirebaseActivity login = Robolectric.buildActivity(PhoneLoginFirebaseActivity.class,
                new Intent().putExtra("referrer", (String) null)).setup().get();
        type(login, R.id.phone, "5550199");
        login.findViewById(R.id.generate).performClick();
        TestApp.await(() -> Boolean.TRUE.equals(login.viewModel.otpSent.getValue()));
        // Codes are looked up in the FirebaseAuth instance's map under the verification id the
        // screen received when the code was sent.
        String code = FirebaseAuth.getInstance().codes.get(login.verificationId);

        type(login, R.id.otp, "000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.verify).performClick();
        TestApp.await(() -> login.otpLayout.getError() != null);
        // Unlike the server screens, this error text comes from the app's own string resource.
        assertEquals(login.getString(R.string.error_invalid_otp), login.otpLayout.getError().toString());

        type(login, R.id.otp, code);
        login.findViewById(R.id.verify).performClick();
        TestApp.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A new number yields a token with existing false; an empty token string would mean the
        // server exchange produced nothing.
        Token token = shadowOf(login).getResultIntent().getParcelableExtra("token");
        assertFalse(token.existing);
        assertFalse(token.token.isEmpty());
    }

    @Test
    public void googleAndFacebookSignInEndSignedInThroughTheServer() throws Exception {
        TestApp.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_google).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(60602, started.requestCode);
        // Google's sign-in hub is built from the launched intent; handBack then asserts that it
        // ended with RESULT_OK.
        Activity google = Robolectric.buildActivity(
                com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class, started.intent).setup().get();
        MainActivity signedIn = handBack(main, started, google);
        TestApp.await(() -> signedIn.session.user.getValue() != null);
        assertEquals("google user", signedIn.session.user.getValue().name);

        // Clearing the stored token signs the app out, so the next main screen shows the login
        // buttons again.
        Prefs.putString("server_token", null);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every launch already queued on the new screen, so the check after the Facebook
        // click sees only the restart that the click caused.
        while (shadowOf(again).getNextStartedActivity() != null) {
            // the screens opened after the Google sign-in
        }
        // Facebook sign-in is not launched for a result here; the screen finishes it itself,
        // stores the token and restarts.
        again.findViewById(R.id.login_facebook).performClick();
        TestApp.await(() -> Prefs.getString("server_token", null) != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyLoginButtonWaitsForThePolicyWhenAcceptanceIsRequired() throws Exception {
        TestApp.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new, unchecked box is handed to each listener as the policy box, and the true argument
        // makes acceptance required.
        CheckBox policy = new CheckBox(main);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(main.findViewById(R.id.login_sheet));
        View.OnClickListener[] buttons = {new EmailLoginClickListener(main, true, policy, sheet),
                new PhoneLoginClickListener(main, true, policy, sheet), new FacebookLoginClickListener(main, true, policy, sheet),
                new PolicySignInListener(main, true, policy, sheet)};
        for (View.OnClickListener button : buttons) {
            // Counting toasts before and after each click proves that exactly one toast is shown
            // per click, not just that some toast exists.
            int toasts = ShadowToast.shownToastCount();
            // The listeners are called with a null view, so none of them may read the clicked
            // view.
            button.onClick(null);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(main.getString(R.string.message_accept_policies), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Once the box is checked, the email listener goes ahead and launches the email screen
        // without a toast.
        policy.setChecked(true);
        buttons[0].onClick(null);
        assertEquals(EmailLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The id is that of the TextInputLayout, not of the EditText; the text goes into the EditText
     * the layout wraps.
     */
    static void type(Activity activity, int layout, String text) {
        ((TextInputLayout) activity.findViewById(layout)).getEditText().setText(text);
    }

    /** Hands a login screen's result back to the main screen, which stores the token and restarts signed in. */
    static MainActivity handBack(MainActivity main, ShadowActivity.IntentForResult started, Activity login) throws Exception {
        // The promotions pop-up after sign-in is not part of login (it has its own test).
        Prefs.putLong("promotions_seen_until", System.currentTimeMillis());
        // The login screen has already called setResult and finished; its shadow keeps the result
        // code and the result intent.
        ShadowActivity result = shadowOf(login);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // Robolectric matches started.intent to the request code recorded for it and delivers the
        // result to MainActivity.onActivityResult.
        shadowOf(main).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
        // The token is stored only after the result has been processed, so the test polls Prefs
        // instead of reading it at once.
        TestApp.await(() -> Prefs.getString("server_token", null) != null);
        // MainActivity answers a token by starting a new MainActivity instead of updating itself,
        // so the signed-in screen has to be built from that restart intent.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }
}
