/*
 * Stand-in for an ad SDK's embedded media Format under its obfuscated name (ad SDK, not served): a
 * id, k sample MIME type, d selection flags, c role flags, C accessibility channel, m
 * initialization data.
 */
package pd;

import java.util.List;

public class c3_2 {
    public final String a;
    public final String k;
    public final int d;
    public final int c;
    public final int C;
    public final List<byte[]> m;

    public c3_2(b3_2 builder) {
        this.a = builder.a;
        this.k = builder.j;
        this.d = builder.d;
        this.c = builder.c;
        this.C = builder.B;
        this.m = builder.l;
    }
}
