/*
 * Stand-in for the emoji set provider that emoji_variant 1 picks, under its obfuscated name (the
 * emoji sets are separate artifacts, not served): the same plain smileys category as kf.e_2.
 */
package w8;

public class j_2 extends kf.e_2 {
}
