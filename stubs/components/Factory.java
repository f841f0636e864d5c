/*
 * Stand-in for Dagger's Factory under a renamed name (as bundled in an ad SDK): makes a new
 * instance on each create call.
 */
package components;

public interface Factory {
    Object create();
}
