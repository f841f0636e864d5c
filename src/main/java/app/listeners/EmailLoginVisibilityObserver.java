/*
 * Shows or hides the email login form fields as a Boolean LiveData value changes, and enables the
 * submit button only while that value is true.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.EmailLoginActivity;

public final class EmailLoginVisibilityObserver implements Observer {

    public final EmailLoginActivity activity;
    public final TextInputLayout emailLayout, nameLayout;
    public final View submitButton;

    public EmailLoginVisibilityObserver(EmailLoginActivity activity, TextInputLayout emailLayout, TextInputLayout nameLayout, View submitButton) {
        this.activity = activity;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.submitButton = submitButton;
    }

    @Override
    public final void onChanged(Object loading) {
        EmailLoginActivity loginActivity = activity;
        TextInputLayout layout1 = emailLayout;
        TextInputLayout layout2 = nameLayout;
        View submitBtn = submitButton;
        // The value is unboxed directly, so the observed LiveData must emit non-null Booleans.
        final Boolean visible = (Boolean) loading;
        Boolean expressLogin = loginActivity.viewModel.expressLogin.getValue();
        // The email field also needs expressLogin to be false; for example, a value of true with
        // expressLogin true shows only the name field.
        layout1.setVisibility(visible && !expressLogin ? View.VISIBLE : View.GONE);
        layout2.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Focus moves to the name field whenever the fields are shown, whether or not the email
        // field is visible.
        if (visible) {
            layout2.requestFocus();
        }
        submitBtn.setEnabled(visible);
    }

}
