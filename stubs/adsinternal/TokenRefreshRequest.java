/*
 * Stand-in for Firebase Auth's token refresh request (sign-in SDK, not served): the refresh token.
 */
package adsinternal;

public class TokenRefreshRequest {
    public final String refreshToken;

    public TokenRefreshRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
