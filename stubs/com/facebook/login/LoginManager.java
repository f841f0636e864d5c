/*
 * Stand-in for the Facebook SDK's LoginManager (Facebook login is not available here). It keeps
 * its preferences (c) like the SDK does. No Facebook screen opens: a login request signs the
 * device's one local Facebook account in at once, makes its access token current and hands it to
 * the registered callback.
 */
package com.facebook.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginManager {
    private static LoginManager instance;

    /** The login manager's preferences. */
    public final SharedPreferences c;
    /** The permissions of the last login request. */
    public final List<String> requestedPermissions = new ArrayList<>();
    private FacebookCallback<LoginResult> callback;

    private LoginManager(Context context) {
        this.c = context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    /** getInstance */
    public static synchronized LoginManager a() {
        if (instance == null) {
            instance = new LoginManager(currentApplication());
        }
        return instance;
    }

    /** logInWithReadPermissions */
    public void d(Activity activity, Collection<String> permissions) {
        requestedPermissions.clear();
        requestedPermissions.addAll(permissions);
        AccessToken token = new AccessToken("local-access-token.facebook-account");
        AccessToken.e(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token));
        }
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    // The SDK finds the application once it is initialized; here it is the running application.
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
