/* Stand-in for AndroidX Transformations under its obfuscated name: a is switchMap, hands on to androidx.lifecycle.Transformations. */
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public final class b0 {
    private b0() {
    }

    public static <X, Y> LiveData<Y> a(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return Transformations.switchMap(source, switchMapFunction);
    }
}
