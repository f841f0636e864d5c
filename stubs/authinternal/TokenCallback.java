/*
 * Stand-in for Firebase Auth's token callback (sign-in SDK, not served): told the token a call
 * produced.
 */
package authinternal;

public interface TokenCallback {
    void onSuccess(Object token);
}
