/*
 * Stand-in for the Facebook SDK's AccessToken (Facebook login is not available here): only the
 * current token, which stays empty since no login completes.
 */
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    /** setCurrentAccessToken */
    public static void e(AccessToken token) {
        current = token;
    }

    /** getCurrentAccessToken */
    public static AccessToken a() {
        return current;
    }
}
