/*
 * Stand-in for Firebase Auth's identity-provider sign-in response (sign-in SDK, not served): the
 * tokens and account details the server sent, or why it refused.
 */
package authinternal;

import com.google.firebase.auth.zze;

public class IdpSignInResponse {
    public boolean needConfirmation;
    public String errorMessage;
    public String email;
    public String tenantId;
    public String refreshToken;
    public String accessToken;
    public long expiresIn;
    public String providerId;
    public String rawUserInfo;
    public Boolean isNewUser;
    public String idToken;
    public String oauthAccessToken;

    /** The provider credential of this response. */
    public zze toCredential() {
        return new zze(providerId, idToken, oauthAccessToken);
    }
}
