/*
 * Stand-in for the Facebook SDK's LoginResult (Facebook login is not available here): the access
 * token of a login that succeeded.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
