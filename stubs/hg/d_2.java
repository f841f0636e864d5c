/*
 * Stand-in for Firebase's FirebaseApp under its obfuscated name: c() is the default app, the key
 * that FirebaseAuth.getInstance takes.
 */
package hg;

public final class d_2 {
    private static final d_2 DEFAULT = new d_2();

    public static d_2 c() {
        return DEFAULT;
    }
}
