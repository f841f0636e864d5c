/*
 * Stand-in for Firebase's FirebaseException under its obfuscated name.
 */
package hg;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
