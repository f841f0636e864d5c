/*
 * Stand-in for Firebase Auth's default OAuth credential (sign-in SDK, not served): the provider
 * and its tokens.
 */
package com.google.firebase.auth;

public class zze {
    public final String providerId;
    public final String idToken;
    public final String accessToken;

    public zze(String providerId, String idToken, String accessToken) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
