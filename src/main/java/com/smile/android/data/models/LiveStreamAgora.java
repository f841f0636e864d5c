/*
 * The reply to joining a live stream on Agora: the channel that the RTC and messaging clients
 * join, and the token the service issued for it.
 */
package com.smile.android.data.models;

public class LiveStreamAgora {
    public String channel;
    public String token;
}
