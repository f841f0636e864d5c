/*
 * Wraps one public, mutable HashMap of named extra values.
 */
package ads.mediation;

import java.util.HashMap;

@Deprecated
public final class ExtrasHolder implements v9.f_2 {
    public final HashMap<String, Object> extras = new HashMap<>();
}
