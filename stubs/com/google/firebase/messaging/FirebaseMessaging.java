/*
 * Stand-in for Firebase Messaging (Google's servers, not served): a is the app context, b the
 * registration-token store. The token is made on the device (a random id) and kept for the life of
 * the process; a new one reaches the app's messaging service (onNewToken) as Firebase hands it on.
 * a(senderId, scope) (deleteToken) drops it, so the next getToken makes another. push hands the
 * service a message as if Google's servers had sent it.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import fcm.SenderIds;

import java.util.Map;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Context a;
    public final TokenStore b = new TokenStore();

    public FirebaseMessaging(Context context) {
        this.a = context;
    }

    /** The default app's instance (a new process, i.e. a new application, starts a new one). */
    public static synchronized FirebaseMessaging getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.a != context) {
            instance = new FirebaseMessaging(context);
        }
        return instance;
    }

    /** The registration token; one made now is handed to the messaging service after this call. */
    public synchronized String getToken() {
        if (b.token == null) {
            String token = b.token = UUID.randomUUID().toString();
            deliver(service -> service.onNewToken(token));
        }
        return b.token;
    }

    public void deleteToken() {
        b.a(SenderIds.defaultSenderId(a), "FCM");
    }

    /** A message with this data pushed to the device. */
    public void push(Map<String, String> data) {
        deliver(service -> service.onMessageReceived(new RemoteMessage(data)));
    }

    private void deliver(java.util.function.Consumer<FirebaseMessagingService> event) {
        new Handler(Looper.getMainLooper()).post(() -> FirebaseMessagingService.deliver(a, event));
    }

    /** The registration token (one, for the FCM scope). */
    public static class TokenStore {
        String token;

        /** deleteToken */
        public void a(String senderId, String scope) {
            token = null;
        }
    }
}
