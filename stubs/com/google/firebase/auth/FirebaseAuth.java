/*
 * Stand-in for Firebase Auth: one instance per app, the default one under hg.d_2.c(). Google's
 * servers can't be reached here, so phone verification is done locally: a code "sent" to a number
 * is printed and kept under its verification id (codes), a credential with that code signs the
 * number's user in, and that user's ID token is a local one naming the number.
 */
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tasks.TaskHandle;

public class FirebaseAuth {
    private static final Map<Object, FirebaseAuth> INSTANCES = new HashMap<>();

    public final Object app;
    /** The codes sent, by verification id, and the number each was sent to. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, String> numbers = new ConcurrentHashMap<>();

    private FirebaseAuth(Object app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(hg.d_2.c());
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

    /** "Sends" a new code to phoneNumber and returns its verification id. */
    public String sendCode(String phoneNumber) {
        String verificationId = java.util.UUID.randomUUID().toString();
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        codes.put(verificationId, code);
        numbers.put(verificationId, phoneNumber);
        System.out.println("Firebase code for " + phoneNumber + ": " + code);
        return verificationId;
    }

    /** Signs in with a phone credential: the code must be the one sent for its verification id. */
    public TaskHandle signInWithCredential(PhoneAuthCredential credential) {
        TaskHandle task = new TaskHandle();
        String code = credential.verificationId == null ? null : codes.get(credential.verificationId);
        if (code == null || !code.equals(credential.smsCode)) {
            task.fail(new lg.e_2("The verification code is invalid."));
        } else {
            codes.remove(credential.verificationId);
            FirebaseUser user = new FirebaseUser("phone" + numbers.get(credential.verificationId), app);
            task.succeed((AuthResult) () -> user);
        }
        return task;
    }

    /** Asks for the user's ID token (g, getIdToken under its obfuscated name): a local token naming the user. */
    public TaskHandle g(FirebaseUser user, boolean forceRefresh) {
        TaskHandle task = new TaskHandle();
        task.succeed("local-id-token." + user.uid);
        return task;
    }
}
