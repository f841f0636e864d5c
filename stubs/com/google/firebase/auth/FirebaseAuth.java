/*
 * Stand-in for Firebase Auth: one instance per app. Google's sign-in servers can't be reached
 * here, so token requests fail and no user is signed in.
 */
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

import tasks.TaskHandle;

public class FirebaseAuth {
    private static final Object DEFAULT_APP = new Object();
    private static final Map<Object, FirebaseAuth> INSTANCES = new HashMap<>();

    public final Object app;

    private FirebaseAuth(Object app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(DEFAULT_APP);
    }

    public static synchronized FirebaseAuth getInstance(Object app) {
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app, auth);
        }
        return auth;
    }

    /** The app check run before a verification code is sent (m under its obfuscated name). */
    public final AppCheck m = new AppCheck();

    public static class AppCheck {
        /** Checks the app before a code goes to phoneNumber; nothing is checked here, so it passes. */
        public TaskHandle h(FirebaseAuth auth, String phoneNumber, android.app.Activity activity, String action) {
            TaskHandle task = new TaskHandle();
            task.succeed(null);
            return task;
        }
    }

    /** Signs in with a phone credential; without Google's servers the task fails. */
    public TaskHandle signInWithCredential(PhoneAuthCredential credential) {
        TaskHandle task = new TaskHandle();
        task.fail(new IllegalStateException("Firebase Auth is not available"));
        return task;
    }

    /** Asks for the user's ID token; without Google's servers the task fails. */
    public TaskHandle g(FirebaseUser user, boolean forceRefresh) {
        TaskHandle task = new TaskHandle();
        task.fail(new IllegalStateException("Firebase Auth is not available"));
        return task;
    }
}
