/*
 * Stand-in for Firebase Auth's PhoneAuthProvider: only its ForceResendingToken type, handed to the
 * code-sent callback.
 */
package com.google.firebase.auth;

public class PhoneAuthProvider {

    public static class ForceResendingToken {
    }
}
