/*
 * The app's Firebase messaging service. A new registration token, while signed in, registers the
 * device with the server (POST devices), whose id is kept in Prefs; a later token updates that
 * device (PUT devices/{id}). A pushed chat message (data thread_id) posts a MessageEvent for its
 * thread, so the open conversation and the thread list reload.
 */
package com.smile.android.services;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.smile.android.MainApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.api.ApiService;
import events.MessageEvent;
import jp.d0;
import storage.Prefs;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        if (TextUtils.isEmpty(Prefs.getString("server_token", null))) {
            return;
        }
        ApiService api = MainApplication.serviceRegistry.get(ApiService.class);
        long device = Prefs.getLong("device_id", 0L);
        if (device > 0) {
            api.updateDevice((int) device, token).enqueue(new DeviceCallback());
        } else {
            api.registerDevice("android", "fcm", token).enqueue(new DeviceCallback());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String thread = message.getData().get("thread_id");
        if (!TextUtils.isEmpty(thread)) {
            EventBus.getDefault().post(new MessageEvent(Integer.parseInt(thread)));
        }
    }

    /** Keeps the id of a newly registered device; an update's reply has no body. */
    public static class DeviceCallback implements oq.d_2<d0> {
        @Override
        public void i(oq.b_2<d0> call, oq.a0_2<d0> response) {
            try {
                if (response != null && response.a() && response.b != null) {
                    String body = response.b.k();
                    if (!body.isEmpty()) {
                        Prefs.putLong("device_id", new JSONObject(body).getInt("id"));
                    }
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void d(oq.b_2<d0> call, Throwable t) {
        }
    }
}
