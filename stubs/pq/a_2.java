/* Stand-in for Retrofit's JacksonConverterFactory under its obfuscated name: reply bodies are read as JSON into the declared type with the app's mapper (v8.q_2). */
package pq;

import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jp.d0;
import oq.Converter;
import oq.c0_2;
import v8.q_2;

public final class a_2 extends Converter.Factory {
    public final q_2 a;

    public a_2(q_2 mapper) {
        this.a = mapper;
    }

    @Override
    public Converter<d0, ?> responseBodyConverter(Type type, Annotation[] annotations, c0_2 retrofit) {
        final ObjectReader reader = a.real().readerFor(a.real().getTypeFactory().constructType(type));
        return new Converter<d0, Object>() {
            @Override
            public Object convert(d0 value) throws IOException {
                try {
                    return reader.readValue(value.charStream());
                } finally {
                    value.close();
                }
            }
        };
    }
}
