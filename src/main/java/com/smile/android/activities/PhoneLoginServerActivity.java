/*
 * Phone login screen that attaches server-side listeners to the generate and verify buttons and
 * maps a server error response onto the shared field errors.
 */
package com.smile.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.listeners.ActionClickListener;
import app.listeners.PromotionsCloseListener;

import com.smile.android.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class PhoneLoginServerActivity extends PhoneLoginActivity {

    public static final int DEFAULT_FLAG = 0;

    // Shows the first server message of each field's error list
    public static void showServerErrors(PhoneLoginServerActivity activity, JSONObject response) throws JSONException {
        // Throws JSONException when the response has no errors object. For
        // {"errors":{"phone":["Invalid","Too short"]}} the map becomes phone=Invalid, keys that
        // are absent are left out, and an empty array makes getString(0) throw.
        JSONObject errors = response.getJSONObject("errors");

        HashMap<String, String> errorMap = new HashMap<>();
        String[] keys = {"cc", "phone", "otp", "name"};
        for (String key : keys) {
            JSONArray values = errors.optJSONArray(key);
            if (values != null)
                errorMap.put(key, values.getString(0));
        }

        // Always posts the map, even when it is empty, which replaces any earlier errors.
        activity.viewModel.errors.postValue(errorMap);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(contexts.ContextWrapping.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.generate).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.verify).setOnClickListener(new PromotionsCloseListener(this, DEFAULT_FLAG));
    }
}
