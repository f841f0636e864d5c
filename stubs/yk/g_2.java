/*
 * Stand-in for a styling library's flag part under its obfuscated name (not served).
 */
package yk;

public class g_2 implements c_2 {
}
