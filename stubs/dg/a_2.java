/*
 * Stand-in for Play Core's OnCompleteListener under its obfuscated name.
 */
package dg;

public interface a_2 {
    void a(p task);
}
