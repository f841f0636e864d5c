/*
 * Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException under its obfuscated name.
 */
package lg;

public class e_2 extends hg.e_2 {
    public e_2(String message) {
        super(message);
    }
}
