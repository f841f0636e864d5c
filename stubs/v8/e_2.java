/*
 * Stand-in for Jackson's DeserializationConfig under its obfuscated name: the reading settings of a
 * v8.q_2 mapper, as Jackson's bit sets (mapper features a, deserialization features W, parser and
 * format features X..a0) and a naming strategy. s(strategy) gives a copy with that strategy.
 */
package v8;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.cfg.ConfigFeature;

public final class e_2 {
    public final long a;
    public final int W;
    public final int X;
    public final int Y;
    public final int Z;
    public final int a0;
    public final v_2 naming;

    public e_2() {
        this.a = defaults(MapperFeature.values());
        this.W = (int) defaults(DeserializationFeature.values());
        this.X = 0;
        this.Y = 0;
        this.Z = 0;
        this.a0 = 0;
        this.naming = null;
    }

    public e_2(e_2 src, long mapperFeatures, int deserFeatures, int parserFeatures, int parserFeatureMask,
            int formatFeatures, int formatFeatureMask) {
        this.a = mapperFeatures;
        this.W = deserFeatures;
        this.X = parserFeatures;
        this.Y = parserFeatureMask;
        this.Z = formatFeatures;
        this.a0 = formatFeatureMask;
        this.naming = src.naming;
    }

    private e_2(e_2 src, v_2 naming) {
        this.a = src.a;
        this.W = src.W;
        this.X = src.X;
        this.Y = src.Y;
        this.Z = src.Z;
        this.a0 = src.a0;
        this.naming = naming;
    }

    public e_2 s(v_2 strategy) {
        return new e_2(this, strategy);
    }

    static long defaults(ConfigFeature[] features) {
        long bits = 0;
        for (ConfigFeature feature : features) {
            if (feature.enabledByDefault()) {
                bits |= feature.getMask();
            }
        }
        return bits;
    }
}
