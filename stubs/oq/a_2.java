/*
 * Stand-in for Retrofit's BuiltInConverters under its obfuscated name: a raw body (jp.d0 or any of
 * its supertypes, such as okhttp3.ResponseBody) is handed over as read into memory, and Void
 * replies are dropped; other types go to the next factory.
 */
package oq;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jp.d0;

public final class a_2 extends Converter.Factory {
    @Override
    public Converter<d0, ?> responseBodyConverter(Type type, Annotation[] annotations, c0_2 retrofit) {
        Class<?> raw = c_2.a_2.getRawType(type);
        if (raw.isAssignableFrom(d0.class) && raw != Object.class) {
            return new Converter<d0, d0>() {
                @Override
                public d0 convert(d0 value) {
                    return value;
                }
            };
        }
        if (type == Void.class) {
            return new Converter<d0, Void>() {
                @Override
                public Void convert(d0 value) throws IOException {
                    value.close();
                    return null;
                }
            };
        }
        return null;
    }
}
