/*
 * Stand-in for the emoji set provider that emoji_variant 3 picks, under its obfuscated name (the
 * emoji sets are separate artifacts, not served): the same plain smileys category as kf.e_2.
 */
package u7;

public class n_2 extends kf.e_2 {
}
