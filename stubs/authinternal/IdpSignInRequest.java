/*
 * Stand-in for Firebase Auth's identity-provider sign-in request (sign-in SDK, not served): the
 * provider and its token.
 */
package authinternal;

public class IdpSignInRequest {
    public final String providerId;
    public final String idToken;

    public IdpSignInRequest(String providerId, String idToken) {
        this.providerId = providerId;
        this.idToken = idToken;
    }
}
