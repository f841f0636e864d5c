/* Stand-in for AndroidX's arch Function under another name (apply maps one value to another). */
package functions;

public interface Transformer<I, O> extends androidx.arch.core.util.Function<I, O> {
}
