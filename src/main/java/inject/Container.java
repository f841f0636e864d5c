/*
 * A holder of shared services. Modules register their factories on it, and callers look the
 * services up through the concrete container.
 */
package inject;

public interface Container {
}
