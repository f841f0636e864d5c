/*
 * Stand-in for Firebase Auth's account info (sign-in SDK, not served): the user's id and email.
 */
package com.google.android.gms.internal.firebase_auth_api;

public class zzwj {
    public String localId;
    public String email;
}
