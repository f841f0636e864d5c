/* Stand-in for Kotlin's collections helpers under their obfuscated name: H0 is toSet (insertion order kept). */
package ko;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class i_2 {
    private i_2() {
    }

    public static <T> Set<T> H0(Iterable<? extends T> items) {
        Set<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return Collections.unmodifiableSet(set);
    }
}
