/* Stand-in for AndroidX's arch Function under its obfuscated name (apply maps one value to another). */
package o;

public interface a_2<I, O> extends androidx.arch.core.util.Function<I, O> {
}
