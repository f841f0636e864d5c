/*
 * Stand-in for Firebase Auth's FirebaseUser: a signed-in user and the app instance it belongs to.
 */
package com.google.firebase.auth;

public class FirebaseUser {
    public final String uid;
    public final Object app;

    public FirebaseUser(String uid, Object app) {
        this.uid = uid;
        this.app = app;
    }

    /** The app instance whose FirebaseAuth signed this user in. */
    public Object P0() {
        return app;
    }
}
