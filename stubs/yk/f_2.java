/*
 * Stand-in for a styling library's plain part under its obfuscated name (not served): a part
 * that changes nothing.
 */
package yk;

public class f_2 implements c_2 {
}
