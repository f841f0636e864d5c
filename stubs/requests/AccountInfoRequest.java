/*
 * Stand-in for Firebase Auth's account-info request (sign-in SDK, not served): the access token to
 * look the account up with.
 */
package requests;

public class AccountInfoRequest {
    public final String accessToken;

    public AccountInfoRequest(String accessToken) {
        this.accessToken = accessToken;
    }
}
