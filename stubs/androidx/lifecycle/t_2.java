/* Stand-in for AndroidX Observer under its obfuscated name: it is androidx.lifecycle.Observer. */
package androidx.lifecycle;

public interface t_2<T> extends Observer<T> {
}
