/*
 * Stand-in for javax.inject's Provider under a renamed name (as bundled in an ad SDK): gives an
 * instance on each get.
 */
package di;

public interface InstanceProvider {
    Object get();
}
