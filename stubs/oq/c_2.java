/*
 * Stand-in for Retrofit's CallAdapter under its obfuscated name: a() is the reply type, b(call)
 * turns the call into what the service method returns. a_2 is CallAdapter.Factory, with its type
 * helpers.
 */
package oq;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public interface c_2<R, T> {
    java.lang.reflect.Type a();

    T b(b_2<R> call);

    abstract class a_2 {
        /**
         * An adapter for the service method's return type, or null when this factory can't make one.
         */
        public abstract c_2<?, ?> a(Type returnType, Annotation[] annotations, c0_2 retrofit);

        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            Type[] types = type.getActualTypeArguments();
            if (index < 0 || index >= types.length) {
                throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
            }
            Type paramType = types[index];
            if (paramType instanceof WildcardType) {
                return ((WildcardType) paramType).getUpperBounds()[0];
            }
            return paramType;
        }

        public static Class<?> getRawType(Type type) {
            if (type instanceof Class<?>) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            }
            if (type instanceof GenericArrayType) {
                return java.lang.reflect.Array.newInstance(
                        getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
            }
            if (type instanceof TypeVariable) {
                return Object.class;
            }
            if (type instanceof WildcardType) {
                return getRawType(((WildcardType) type).getUpperBounds()[0]);
            }
            throw new IllegalArgumentException("Unexpected type " + type);
        }
    }
}
