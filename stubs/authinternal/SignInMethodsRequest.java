/*
 * Stand-in for Firebase Auth's sign-in-methods request (sign-in SDK, not served): the email asked
 * about.
 */
package authinternal;

public class SignInMethodsRequest {
    public final String email;

    public SignInMethodsRequest(String email) {
        this.email = email;
    }
}
