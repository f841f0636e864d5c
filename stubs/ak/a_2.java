/*
 * Stand-in for Google Mobile Ads' request mapper under its obfuscated name (ad SDK, not served): T
 * is the shared instance; l hands the request on as the loader receives it.
 */
package ak;

import android.content.Context;

import pd.fn_2;

public class a_2 {
    public static final a_2 T = new a_2();

    public fn_2 l(Context context, fn_2 request) {
        return request;
    }
}
