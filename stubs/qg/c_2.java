/*
 * Stand-in for Firebase Dynamic Links' ShortDynamicLink under its obfuscated name (a Google
 * service, not served): r0 gives the short link.
 */
package qg;

import android.net.Uri;

public interface c_2 {
    /** getShortLink */
    Uri r0();
}
