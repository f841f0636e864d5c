/*
 * Email login screen: email, one-time code and name fields held in EmailLoginViewModel, with the
 * referrer extra passed along. Login sends them to the server (NavigationClickDispatcher); a token
 * comes back as the token result, and field errors from the server show under their fields.
 */
package com.smile.android.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.EmailFieldVisibilityObserver;
import app.listeners.ActionClickDispatcher;
import app.listeners.EmailLoginVisibilityObserver;
import app.listeners.MultiClickListener;
import app.listeners.MultiPurposeObserver;
import app.listeners.NavigationClickDispatcher;
import contexts.ContextWrapping;

public class EmailLoginActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public static class EmailLoginViewModel extends ViewModel {
        public String email = "";
        public String otp = "";
        public String name = "";
        public String referrer;
        public final MutableLiveData<Map<String, String>> error = new MutableLiveData<>();
        /** True once the server says the email belongs to an account, so no name is needed. */
        public final MutableLiveData<Boolean> expressLogin = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> inputEnabled = new MutableLiveData<>(true);
        /** True once a code has been sent to the email: the code (and, for a new account, name) fields show. */
        public final MutableLiveData<Boolean> otpSent = new MutableLiveData<>(false);
    }

    public EmailLoginViewModel viewModel;

    /** Shows the first server message of each field's error list, e.g. {"errors":{"otp":["Invalid"]}}. */
    public static void showErrors(EmailLoginActivity activity, JSONObject response) throws JSONException {
        JSONObject errors = response.getJSONObject("errors");
        HashMap<String, String> errorMap = new HashMap<>();
        for (String key : new String[]{"email", "otp", "name"}) {
            JSONArray values = errors.optJSONArray(key);
            if (values != null) {
                errorMap.put(key, values.getString(0));
            }
        }
        activity.viewModel.error.setValue(errorMap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_login);
        ImageButton close = findViewById(R.id.header_back);
        close.setImageResource(R.drawable.ic_baseline_close_24);
        close.setOnClickListener(new MultiClickListener(this, 0));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.login_label);
        findViewById(R.id.header_more).setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this).get(EmailLoginViewModel.class);
        viewModel.referrer = getIntent().getStringExtra("referrer");
        TextInputLayout email = findViewById(R.id.email);
        TextInputLayout otp = findViewById(R.id.otp);
        TextInputLayout name = findViewById(R.id.name);
        bind(email.getEditText(), viewModel.email, 0);
        bind(otp.getEditText(), viewModel.otp, 1);
        bind(name.getEditText(), viewModel.name, 2);
        findViewById(R.id.verify).setOnClickListener(new NavigationClickDispatcher(this, 0));
        viewModel.error.observe(this, new MultiPurposeObserver(email, otp, name, 0));
        findViewById(R.id.generate).setOnClickListener(new ActionClickDispatcher(this, 0));
        viewModel.otpSent.observe(this, new EmailLoginVisibilityObserver(this, name, otp, findViewById(R.id.verify)));
        viewModel.otpSent.observe(this, new EmailFieldVisibilityObserver(this, email));
    }

    /** Restores a field's text and copies every edit back into field 0 email, 1 otp or 2 name. */
    public void bind(EditText input, String value, int field) {
        input.setText(value);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (field == 0) {
                    viewModel.email = text;
                } else if (field == 1) {
                    viewModel.otp = text;
                } else {
                    viewModel.name = text;
                }
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
