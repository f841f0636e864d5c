/*
 * Stand-in for Firebase Messaging (Google's servers, not served): a is the app context, b the
 * registration-token store. With no messaging service there is no token, so a(senderId, scope)
 * (deleteToken) has nothing to delete.
 */
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {
    public final Context a;
    public final TokenStore b = new TokenStore();

    public FirebaseMessaging(Context context) {
        this.a = context;
    }

    /** Registration tokens by sender id and scope. */
    public static class TokenStore {
        /** deleteToken */
        public void a(String senderId, String scope) {
        }
    }
}
