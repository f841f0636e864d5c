/*
 * Shows a form where the user picks a report reason from a spinner and types a message, and shows
 * server validation errors on the message field. The nested view model holds the chosen reason
 * code, the typed message and an errors LiveData. Because the view model comes from
 * ViewModelProvider, these values outlive activity recreation. onCreate writes the stored values
 * back into the widgets and attaches listeners that copy every later change into the view model.
 * handleErrors reads a server error response and passes the field errors to the observer on the
 * message field, so it needs onCreate to have set viewModel first.
 */
package com.smile.android.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import playback.DispatchCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.NavigationClickListener2;
import app.listeners.ActionClickListener;
import locale.LocaleHelper;

/**
 * Screen that lets the user pick a report reason and enter a message.
 */
public class ReportActivity extends AppCompatActivity {
    /**
     * Index into reason_codes used only when the view model has no reason yet, which is the case
     * on first creation.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Kept in a ViewModel so the reason and message outlive recreation of the activity, such as
     * after a rotation.
     */
    public static class ReportViewModel extends ViewModel {
        /**
         * The current validation errors, keyed by field name.
         */
        public MutableLiveData<Map<String, String>> errors;

        /**
         * The currently selected report reason.
         */
        public String reason;

        /**
         * The current message entered by the user.
         */
        public String message;

        /**
         * errors starts without a value, so the observer registered in onCreate gets nothing until
         * handleErrors supplies a map.
         */
        public ReportViewModel() {
            errors = new MutableLiveData<>();

            // initial data
            this.reason = null;
            // Starting from an empty string rather than null means setText in onCreate writes
            // blank text on first creation.
            this.message = "";
        }
    }

    /**
     * The report view model that takes care of all the data.
     */
    public ReportViewModel viewModel;

    // region Override methods
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report);

        // ViewModelProvider returns the same instance after recreation, so the restores at the
        // spinner selection and setText lines bring back what the user had.
        this.viewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        ImageButton closeButton = findViewById(R.id.header_back);
        closeButton.setImageResource(R.drawable.ic_baseline_close_24);
        closeButton.setOnClickListener(new NavigationClickListener2(this, 2));

        TextView title = findViewById(R.id.header_title);
        title.setText(R.string.report_label);

        ImageButton actionButton = findViewById(R.id.header_more);
        actionButton.setImageResource(R.drawable.ic_baseline_check_24);
        actionButton.setOnClickListener(new ActionClickListener(this, 2));

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
            this,
            R.array.reason_names,
            android.R.layout.simple_spinner_item
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner reasonsView = findViewById(R.id.reason);
        reasonsView.setAdapter(adapter);
        // reason_codes must follow the same order as reason_names and have at least as many
        // entries, because a spinner position is used directly as an index into this list.
        List<String> reasons = Arrays.asList(getResources().getStringArray(R.array.reason_codes));
        reasonsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Stores the machine code for the position, not the displayed name.
                viewModel.reason = reasons.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // After recreation reason is already set and is kept. Only a null or empty value falls
        // back to the first code.
        if (TextUtils.isEmpty(viewModel.reason)) {
            viewModel.reason = reasons.get(DEFAULT_POSITION);
        }
        reasonsView.setSelection(reasons.indexOf(viewModel.reason));

        TextInputLayout messageView = findViewById(R.id.message);
        EditText messageEditText = messageView.getEditText();
        // The text is restored before the watcher is added, so the restore does not run
        // afterTextChanged.
        messageEditText.setText(viewModel.message);
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field is copied on every edit, so the view model always holds the full
                // current text.
                viewModel.message = s.toString();
            }
        });

        // emitted errors
        viewModel.errors.observe(this, new DispatchCallback(messageView, 3));
    }
    // endregion

    // region Business Logic
    public static void handleErrors(ReportActivity activity, JSONObject response) throws JSONException {
        // getJSONObject throws JSONException when "errors" is missing, and the exception
        // propagates to the caller.
        JSONObject errors = response.getJSONObject("errors");
        Map<String, String> parsed = new HashMap<>();
        // Only the "message" field is read. Adding a key here requires a matching field that
        // consumes the map.
        for (String key : new String[]{"message"}) {
            // optJSONArray yields null when the key is absent, so that field gets no entry. Only
            // the first error is kept: {"message":["Too short","Too long"]} becomes
            // {"message":"Too short"}.
            JSONArray container = errors.optJSONArray(key);
            if (container != null) {
                parsed.put(key, container.getString(0));
            }
        }
        // The map goes to the errors LiveData even when it is empty, for example when the response
        // has no "message" array.
        activity.viewModel.errors.postValue(parsed);
    }
    // endregion
}
