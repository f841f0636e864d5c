/*
 * Stand-in for an ad SDK internal registry under its obfuscated name (ad SDK, not served): e holds
 * the entries by key.
 */
package tf;

import java.util.HashMap;
import java.util.Map;

public class z0_2 {
    public final Map<Object, w0_2> e = new HashMap<>();
}
