/*
 * Stand-in for Firebase's FirebaseApp (Firebase SDK, not served). initializeApp starts Firebase
 * for the app as the SDK's init provider would (its manifest is not merged): Messaging's auto-init
 * then makes the device's registration token.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (FirebaseApp.class) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        FirebaseMessaging.getInstance().getToken();
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
