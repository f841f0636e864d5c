/* Stand-in for Jackson's DeserializationFeature under its obfuscated name: the features the app switches, with Jackson's own bit masks. */
package v8;

import com.fasterxml.jackson.databind.DeserializationFeature;

public enum g_2 {
    FAIL_ON_UNKNOWN_PROPERTIES;

    public int getMask() {
        return DeserializationFeature.valueOf(name()).getMask();
    }
}
