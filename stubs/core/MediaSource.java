/*
 * Stand-in, under a renamed name, for a library interface that a merged singleton class declares;
 * none of its members are called here.
 */
package core;

public interface MediaSource {
}
