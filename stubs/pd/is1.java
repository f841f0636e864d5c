/*
 * Stand-in for an ad SDK's embedded key manager under its obfuscated name (ad SDK, not served): a
 * is the key type, e the primitive classes it makes, f the key descriptor (a: the key class), g
 * the key material kind; c checks a key and d makes a primitive from it.
 */
package pd;

import java.security.GeneralSecurityException;
import java.util.Set;

public abstract class is1 {
    public static class Descriptor {
        public final Object a;

        public Descriptor(Class<?> keyClass) {
            this.a = keyClass;
        }
    }

    public abstract String a();

    public abstract void c(j22 key) throws GeneralSecurityException;

    public abstract Object d(j22 key, Class<?> primitiveClass) throws GeneralSecurityException;

    public abstract Set<Class<?>> e();

    public abstract Descriptor f();

    public abstract int g();
}
