/*
 * Creates one service for a container. The container passes itself in, so a factory can look up
 * the services it depends on.
 */
package inject;

public interface Factory {
    Object get(Container c);
}
