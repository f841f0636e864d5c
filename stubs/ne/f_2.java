/*
 * Stand-in for Google Play services' OnCompleteListener under its obfuscated name: told when a
 * task (l_2) finishes, whether it succeeded or failed.
 */
package ne;

public interface f_2 {
    void onComplete(l_2 task);
}
