/*
 * Stand-in for Firebase Auth's account update callback (sign-in SDK, not served): the callbacks an
 * update's result goes to.
 */
package adsinternal;

public class AccountUpdateCallback {
    public final authinternal.AuthCallbacks callbacks;

    public AccountUpdateCallback(authinternal.AuthCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
