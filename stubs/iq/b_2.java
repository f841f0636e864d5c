/* Stand-in for SLF4J's Logger under its obfuscated name, as the video cache uses it: g logs a warning to Android's log. */
package iq;

import android.util.Log;

public class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }

    public void g(String message) {
        Log.w(name, message);
    }
}
