/*
 * Stand-in for Kotlin's Ref.ObjectRef under a renamed name: a mutable holder of one value.
 */
package time;

public class Reference<T> {
    public T element;

    public Reference(T element) {
        this.element = element;
    }
}
