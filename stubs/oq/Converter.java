/*
 * Stand-in for Retrofit's Converter: turns a response body into the declared reply type. Factory
 * offers a converter for a type, or null to let the next factory in Retrofit's list try.
 */
package oq;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jp.d0;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class Factory {
        public Converter<d0, ?> responseBodyConverter(Type type, Annotation[] annotations, c0_2 retrofit) {
            return null;
        }
    }
}
