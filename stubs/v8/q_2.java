/*
 * Stand-in for Jackson's ObjectMapper under its obfuscated name: holds the serialization (M) and
 * deserialization (P) settings the app sets, and hands the work to a real ObjectMapper built from
 * them (rebuilt whenever M or P is replaced). g writes a value as JSON text.
 */
package v8;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class q_2 {
    public x_2 M;
    public e_2 P;

    private ObjectMapper built;
    private x_2 builtM;
    private e_2 builtP;

    public q_2(Object jsonFactory, Object serializerProvider, Object deserializationContext) {
        this.M = new x_2();
        this.P = new e_2();
    }

    /**
     * The Jackson mapper for the current settings.
     */
    @SuppressWarnings("deprecation")
    public synchronized ObjectMapper real() {
        if (built == null || builtM != M || builtP != P) {
            ObjectMapper mapper = new ObjectMapper();
            for (MapperFeature feature : MapperFeature.values()) {
                mapper.configure(feature, (P.a & feature.getMask()) != 0);
            }
            for (DeserializationFeature feature : DeserializationFeature.values()) {
                mapper.configure(feature, (P.W & feature.getMask()) != 0);
            }
            if (P.naming != null) {
                mapper.setConfig(mapper.getDeserializationConfig().with(P.naming.real));
            }
            if (M.naming != null) {
                mapper.setConfig(mapper.getSerializationConfig().with(M.naming.real));
            }
            built = mapper;
            builtM = M;
            builtP = P;
        }
        return built;
    }

    public String g(Object value) throws n8.k_2 {
        try {
            return real().writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new n8.k_2(e.getMessage(), e);
        }
    }
}
