/*
 * Stand-in for WorkManager's Data under its obfuscated name: built from a map of values (the real
 * Data's map constructor is package-private); f checks the size limit by serialising it.
 */
package androidx.work;

import java.util.Map;

public final class b_2 {
    public final Data real;

    public b_2(Map<String, ?> values) {
        this.real = new Data(values);
    }

    public static byte[] f(b_2 data) {
        return Data.toByteArray(data.real);
    }
}
