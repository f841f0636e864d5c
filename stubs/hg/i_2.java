/*
 * Stand-in for Firebase's FirebaseNetworkException under its obfuscated name: Firebase's servers
 * could not be reached.
 */
package hg;

public class i_2 extends e_2 {
    public i_2(String message) {
        super(message);
    }
}
