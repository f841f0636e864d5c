/*
 * Stand-in for Firebase Auth's API client (sign-in SDK, not served): the account calls the sign-in
 * flow makes, each answered through its callback.
 */
package authapi;

public interface AuthApiClient {
    void refreshToken(adsinternal.TokenRefreshRequest request, tokens.TokenResultCallback callback);

    void fetchSignInMethods(authinternal.SignInMethodsRequest request, adapters.CallbackAdapter callback);

    void verifyIdpSignIn(authinternal.IdpSignInRequest request, authinternal.IdpSignInCallback callback);

    void getAccountInfo(requests.AccountInfoRequest request, Object callback);

    void updateAccount(authinternal.AccountUpdateRequest request, adsinternal.AccountUpdateCallback callback);
}
