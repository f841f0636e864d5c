/*
 * Stand-in for Firebase's JSON writer context under a renamed name: writes an object as JSON to a
 * writer, handing the encoding on to Jackson. Null values are left out when the settings say so.
 */
package json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import encoding.EncodeException;

public class JsonWriterContext {
    public final Writer writer;
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;
    private final ObjectMapper mapper = new ObjectMapper();

    public JsonWriterContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
        mapper.configure(JsonGenerator.Feature.AUTO_CLOSE_TARGET, false);
        if (ignoreNullValues) {
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        }
    }

    /** Writes value as one JSON document; inline is kept for the caller's form only. */
    public JsonWriterContext write(Object value, boolean inline) throws IOException {
        try {
            mapper.writeValue(writer, value);
        } catch (com.fasterxml.jackson.databind.JsonMappingException e) {
            throw new EncodeException("Couldn't find encoder for type " + value.getClass().getCanonicalName(), e);
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
