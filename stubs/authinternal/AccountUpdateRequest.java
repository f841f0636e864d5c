/*
 * Stand-in for Firebase Auth's account update request (sign-in SDK, not served): the access token
 * and the new display name.
 */
package authinternal;

public class AccountUpdateRequest {
    public final String accessToken;
    public final String displayName;

    public AccountUpdateRequest(String accessToken, String displayName) {
        this.accessToken = accessToken;
        this.displayName = displayName;
    }
}
