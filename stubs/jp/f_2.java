/* Stand-in for OkHttp's CertificatePinner under its obfuscated name: a set of host pattern/pin pairs, handed on to okhttp3.CertificatePinner. */
package jp;

import java.util.Collections;
import java.util.Set;

import okhttp3.CertificatePinner;

public final class f_2 {
    public static final f_2 DEFAULT = new f_2(Collections.<b_2>emptySet(), null, 0);

    public final Set<b_2> a;

    /**
     * Drops the chain cleaner and the int argument, so equals and hashCode compare pins only;
     * OkHttp's pinner also compares its cleaner.
     */
    public f_2(Set<b_2> pins, Object certificateChainCleaner, int defaults) {
        this.a = pins;
    }

    public CertificatePinner toPinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (b_2 pin : a) {
            builder.add(pin.a, pin.b);
        }
        return builder.build();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    /**
     * One pin: a host pattern and a "sha256/..." hash.
     */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String pattern, String pin) {
            this.a = pattern;
            this.b = pin;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && ((b_2) other).a.equals(a) && ((b_2) other).b.equals(b);
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 31 + b.hashCode();
        }
    }
}
