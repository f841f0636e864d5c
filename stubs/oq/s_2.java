/* Stand-in for Retrofit's OptionalConverterFactory under its obfuscated name: an Optional<T> reply is the next converter's T, wrapped. */
package oq;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import jp.d0;

/**
 * Wraps the delegate's result in Optional; unlike Retrofit, the delegate search starts after this
 * factory.
 */
public final class s_2 extends Converter.Factory {
    public static final s_2 a = new s_2();

    @Override
    public Converter<d0, ?> responseBodyConverter(Type type, Annotation[] annotations, c0_2 retrofit) {
        if (c_2.a_2.getRawType(type) != Optional.class) {
            return null;
        }
        Type inner = c_2.a_2.getParameterUpperBound(0, (ParameterizedType) type);
        final Converter<d0, ?> delegate = retrofit.responseBodyConverter(this, inner, annotations);
        return new Converter<d0, Optional<?>>() {
            @Override
            public Optional<?> convert(d0 value) throws java.io.IOException {
                return Optional.ofNullable(delegate.convert(value));
            }
        };
    }
}
