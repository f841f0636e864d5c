/*
 * Applies a map of field errors to the phone login form, sending the keys phone, otp and name to
 * the phone, OTP and name input layouts.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.PhoneLoginActivity;

import java.util.Map;
import java.util.Objects;

public final class LoginErrorObserver implements Observer {

    public final PhoneLoginActivity activity;
    public final TextInputLayout phoneLayout, nameLayout;

    public LoginErrorObserver(PhoneLoginActivity activity, TextInputLayout phoneLayout, TextInputLayout nameLayout) {
        this.activity = activity;
        this.phoneLayout = phoneLayout;
        this.nameLayout = nameLayout;
    }

    @Override
    public final void onChanged(Object errors) {
        PhoneLoginActivity loginActivity = activity;
        TextInputLayout phoneLayout = this.phoneLayout;
        TextInputLayout nameLayout = this.nameLayout;
        final Map errorMap = (Map) errors;
        Objects.requireNonNull(loginActivity);
        // All three errors are cleared before the new map is applied, so a field missing from the
        // map, or a null map, leaves that field with no error.
        phoneLayout.setError(null);
        loginActivity.otpLayout.setError(null);
        nameLayout.setError(null);
        if (errorMap != null) {
            // Values are cast to CharSequence, so the map must hold text, and keys other than
            // these three are ignored; for example, a map with only phone sets just the phone
            // field's error.
            if (errorMap.containsKey("phone")) {
                phoneLayout.setError((CharSequence) errorMap.get("phone"));
            }
            if (errorMap.containsKey("otp")) {
                loginActivity.otpLayout.setError((CharSequence) errorMap.get("otp"));
            }
            if (errorMap.containsKey("name")) {
                nameLayout.setError((CharSequence) errorMap.get("name"));
            }
        }
    }

}
