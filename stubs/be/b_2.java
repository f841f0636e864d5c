/*
 * Stand-in for an ad SDK's embedded rule-engine variable scope under its obfuscated name (ad SDK,
 * not served): named values, copied whole by clone.
 */
package be;

import java.util.HashMap;
import java.util.Map;

public class b_2 implements Cloneable {
    public Map<String, o_2> values = new HashMap<>();

    @Override
    public b_2 clone() {
        b_2 copy = new b_2();
        copy.values = new HashMap<>(values);
        return copy;
    }
}
