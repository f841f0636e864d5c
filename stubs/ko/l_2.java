/* Stand-in for Kotlin's EmptyMap under its obfuscated name: a is the shared empty map. */
package ko;

import java.util.Collections;
import java.util.Map;

public final class l_2 {
    @SuppressWarnings("rawtypes")
    public static final Map a = Collections.emptyMap();

    private l_2() {
    }
}
