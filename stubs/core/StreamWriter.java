/*
 * Stand-in, under a renamed name, for a library singleton that a merged class creates; none of its
 * members are called here.
 */
package core;

public class StreamWriter {
}
