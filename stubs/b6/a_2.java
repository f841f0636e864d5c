/* Stand-in for AndroidVideoCache's source-info storage under its obfuscated name: kept per application context. */
package b6;

import android.content.Context;

public final class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
