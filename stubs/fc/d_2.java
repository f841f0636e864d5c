/*
 * Stand-in for Google Mobile Ads' AdLoader under its obfuscated name (ad SDK, not served): a is the
 * request mapper, b the context, c the built loader.
 */
package fc;

import android.content.Context;

import pd.rn_2;

public class d_2 {
    public final ak.a_2 a;
    public final Context b;
    public final rn_2 c;

    public d_2(Context context, rn_2 loader, ak.a_2 mapper) {
        this.b = context;
        this.c = loader;
        this.a = mapper;
    }
}
