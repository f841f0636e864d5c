/*
 * Stand-in for Firebase Auth's PhoneAuthCredential: the verification id of a sent code and the
 * code the user typed; M0 is getCredential under its obfuscated name.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential {
    public final String verificationId;
    public final String smsCode;

    public PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public static PhoneAuthCredential M0(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }
}
