/*
 * Stand-in for an ad SDK internal supplier under its obfuscated name (ad SDK, not served): zza
 * gives its value.
 */
package tf;

public interface y0_2 {
    Object zza();
}
