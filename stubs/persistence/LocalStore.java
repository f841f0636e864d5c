/*
 * Stand-in for a storage library's local event store under a renamed name: the step type it runs
 * on its database, one value in and one out.
 */
package persistence;

public class LocalStore {
    public interface Step {
        Object apply(Object input);
    }
}
