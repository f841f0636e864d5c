/*
 * Stand-in for the Facebook SDK's AccessToken (Facebook login is not available here): the token a
 * login hands back and the current token.
 */
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /** setCurrentAccessToken */
    public static void e(AccessToken token) {
        current = token;
    }

    /** getCurrentAccessToken */
    public static AccessToken a() {
        return current;
    }
}
