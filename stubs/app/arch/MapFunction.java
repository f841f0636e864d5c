/*
 * Stand-in for AndroidX's androidx.arch.core.util.Function under a renamed name: a MapFunction is
 * a real Function, so it can be handed to Transformations.map.
 */
package app.arch;

import androidx.arch.core.util.Function;

public interface MapFunction extends Function<Object, Object> {
    @Override
    Object apply(Object input);
}
