/*
 * Stand-in for Firebase Auth's recaptcha action names under their obfuscated name: Q is the one
 * for sending a verification code.
 */
package o6;

public final class b_2 {
    public static final String Q = "sendVerificationCode";
}
