/*
 * Stand-in for a styling library's style part under its obfuscated name (not served): one
 * piece of a composed style.
 */
package yk;

public interface c_2 {
}
