/*
 * Builds a new q_2 on every get call, clears one deserialization feature bit, then applies the
 * v_2.a strategy to both configs; INSTANCE has no fields, so one factory serves every lookup.
 */
package app.di;

import inject.Container;
import inject.Factory;

import v8.q_2;
import v8.v_2;

public final class ObjectMapperProvider implements Factory {
    public static final ObjectMapperProvider INSTANCE = new ObjectMapperProvider();

    @Override
    public final Object get(Container c) {
        q_2 mapper = new q_2(null, null, null);
        // clears FAIL_ON_UNKNOWN_PROPERTIES in the deserialization config
        v8.g_2 feature = v8.g_2.FAIL_ON_UNKNOWN_PROPERTIES;
        v8.e_2 deserializationConfig = mapper.P;
        // Example: with W = 0b1011 and a mask of 0b0010 the result is 0b1001, which differs, so a
        // new e_2 is built; if the bit was already clear, the old config is kept.
        int deserFeatures = deserializationConfig.W & ~feature.getMask();
        mapper.P = deserFeatures != deserializationConfig.W
                ? new v8.e_2(deserializationConfig, deserializationConfig.a, deserFeatures, deserializationConfig.X,
                        deserializationConfig.Y, deserializationConfig.Z, deserializationConfig.a0)
                : deserializationConfig;
        v_2 strategy = v_2.a;
        mapper.M = mapper.M.s(strategy);
        mapper.P = mapper.P.s(strategy);
        return mapper;
    }
}
