/*
 * Stand-in for Firebase Auth's token refresh callback (sign-in SDK, not served): the token
 * callback that a refreshed token goes to.
 */
package tokens;

public class TokenResultCallback {
    public final authinternal.TokenCallback callback;
    public final int kind;

    public TokenResultCallback(authinternal.TokenCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
