/*
 * Runs the phone-number login screen: a header, a country picker, and phone, OTP and name fields,
 * each restored from and written back to a PhoneLoginViewModel. The view model is looked up by
 * hand in the activity's ViewModelStore under the default provider key, so an instance left by an
 * earlier onCreate is reused and its typed values come back into the fields. Three handler objects
 * built from this activity and its views are attached to codeSent, verified and errors.
 */
package com.smile.android.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.smile.android.R;

import app.dispatch.FormatObserver;

import java.util.Map;

import app.listeners.CountryCodeObserver;
import app.listeners.FinishClickListener;
import app.listeners.LoginErrorObserver;
import app.listeners.MultiCallback;

import util.ContextUtils;

public class PhoneLoginActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Kept in a field, unlike the phone and name layouts, so it stays reachable after onCreate
     * returns.
     */
    public TextInputLayout otpLayout;
    public PhoneLoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);

        /// header setup

        ImageButton btn = findViewById(R.id.header_back);
        btn.setImageResource(R.drawable.ic_baseline_close_24);
        btn.setOnClickListener(new FinishClickListener(this));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.login_label);
        findViewById(R.id.header_more).setVisibility(View.GONE);

        // This seeds callingCode only when a new view model is created; a reused one keeps its
        // current value.
        final int defaultCallingCode = getResources().getInteger(R.integer.default_calling_code);

        // get the view model from the store or create and store a new one
        PhoneLoginViewModel.ViewModelFactory factory = new PhoneLoginViewModel.ViewModelFactory(defaultCallingCode);
        e0_2 store = new e0_2(getViewModelStore());
        String canonicalName = PhoneLoginViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The prefix is the default key used by the androidx ViewModelProvider, so this reads and
        // writes the same store entry that a provider lookup for PhoneLoginViewModel would.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        c0_2 model = store.a.get(key);
        // An existing instance of the right type is kept as it is, and nothing new is stored.
        if (PhoneLoginViewModel.class.isInstance(model)) {
            if ((Object) factory instanceof d0.e_2) {
                ((d0.e_2) (Object) factory).a(model);
            }
        } else {
            // Otherwise a new instance comes from the factory's keyed b() when the factory is a
            // d0.c_2, or straight from the constructor with the default calling code.
            if ((Object) factory instanceof d0.c_2) {
                model = ((d0.c_2) (Object) factory).b(key, PhoneLoginViewModel.class);
            } else {
                model = new PhoneLoginViewModel(defaultCallingCode);
            }
            // put returns what the key held before; that object was not a PhoneLoginViewModel, and
            // its onCleared() is called once it has been replaced.
            c0_2 previous = store.a.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (PhoneLoginViewModel) model;
        // This is overwritten on every onCreate from the launching intent, and it is null when the
        // intent carries no referrer extra.
        viewModel.referrer = getIntent().getStringExtra("referrer");

        CountryCodePicker ccp = findViewById(R.id.cc);
        // On a first start this selects the country for the resource default code; on recreation
        // it uses whatever callingCode the view model holds.
        ccp.setCountryForPhoneCode(viewModel.callingCode);
        ccp.setOnCountryChangeListener(new CountryCodeObserver(this, ccp));

        TextInputLayout phoneLayout = findViewById(R.id.phone);
        // Registers the phone field with the picker as its carrier-number field.
        ccp.registerCarrierNumberEditText(phoneLayout.getEditText());
        // The text is restored before the watcher is attached, so restoring does not echo back
        // into the view model; the fields start as empty strings, never null.
        phoneLayout.getEditText().setText(viewModel.phone);
        //noinspection ConstantConditions
        phoneLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole field on every edit, so the view model holds the current text
                // even mid-typing.
                viewModel.phone = editable.toString();
            }
        });

        // OTP

        otpLayout = findViewById(R.id.otp);
        otpLayout.getEditText().setText(viewModel.otp);
        //noinspection ConstantConditions
        otpLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewModel.otp = editable.toString();
            }
        });

        // name

        TextInputLayout nameLayout = findViewById(R.id.name);
        nameLayout.getEditText().setText(viewModel.name);
        //noinspection ConstantConditions
        nameLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewModel.name = editable.toString();
            }
        });

        final View verify = findViewById(R.id.verify);

        // Each handler gets this activity plus the views it acts on: the name layout, the verify
        // view, or the phone and name layouts.
        viewModel.userExists.observe(this, new MultiCallback(this, nameLayout, 1));
        viewModel.otpSent.observe(this, new FormatObserver(this, nameLayout, verify));
        viewModel.errors.observe(this, new LoginErrorObserver(this, phoneLayout, nameLayout));

        phoneLayout.getEditText().requestFocus();
    }

    public static class PhoneLoginViewModel extends c0_2 {
        public String phone = "";
        public String otp = "";
        public String name = "";
        public int callingCode;
        public String referrer;

        /**
         * Both flags start false; errors has no initial value until a map is set.
         */
        public MutableLiveData<Boolean> userExists = new MutableLiveData<>(false);
        public MutableLiveData<Boolean> otpSent = new MutableLiveData<>(false);

        public MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();

        public PhoneLoginViewModel(int v) {
            callingCode = v;
        }

        /**
         * Carries the calling code into new view models; create ignores the requested class and
         * always returns a PhoneLoginViewModel, so it suits only requests for that class.
         */
        public static class ViewModelFactory implements d0.b_2 {
            public final int callingCode;

            public ViewModelFactory(int callingCode) {
                this.callingCode = callingCode;
            }

            @Override
            public <T extends c0_2> T create(Class<T> aClass) {
                //noinspection unchecked
                return (T) new PhoneLoginViewModel(callingCode);
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // super receives the context returned by ContextUtils.wrapContext instead of newBase, so
        // this activity's resources come from the wrapped context.
        super.attachBaseContext(ContextUtils.wrapContext(newBase));
    }
}
