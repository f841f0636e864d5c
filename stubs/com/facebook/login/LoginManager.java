/*
 * Stand-in for the Facebook SDK's LoginManager (Facebook login is not available here). It keeps
 * its preferences (c) like the SDK does, and a login request is only recorded: no Facebook screen
 * opens and no result comes back to the activity.
 */
package com.facebook.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginManager {
    private static LoginManager instance;

    /** The login manager's preferences. */
    public final SharedPreferences c;
    /** The permissions of the last login request. */
    public final List<String> requestedPermissions = new ArrayList<>();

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
