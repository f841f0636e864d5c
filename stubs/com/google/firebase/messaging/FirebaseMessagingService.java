/*
 * Stand-in for Firebase Messaging's FirebaseMessagingService (messaging SDK, not served): the base
 * of the app's messaging service. deliver runs one event on the service that the app's manifest
 * declares for com.google.firebase.MESSAGING_EVENT, created, handed the event and destroyed, as
 * Firebase does for each token or message.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.function.Consumer;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static void deliver(Context context, Consumer<FirebaseMessagingService> event) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        for (ResolveInfo found : context.getPackageManager().queryIntentServices(intent, 0)) {
            FirebaseMessagingService service;
            try {
                service = (FirebaseMessagingService) Class.forName(found.serviceInfo.name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            service.attachBaseContext(context);
            service.onCreate();
            event.accept(service);
            service.onDestroy();
            return;
        }
    }
}
