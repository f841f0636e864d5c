/*
 * Stand-in for AdColony's controller under its obfuscated name (ad SDK, not served): the options
 * it was configured with (s) and its storage (b), whose b() is the folder AdColony keeps its
 * files in.
 */
package z3;

import android.content.Context;

public class c1_2 {
    public final Storage storage;
    public j_2 options = new j_2();

    public c1_2(Context context) {
        this.storage = new Storage(context.getFilesDir().getAbsolutePath());
    }

    public Storage b() {
        return storage;
    }

    public j_2 s() {
        return options;
    }

    public static class Storage {
        public final String path;

        public Storage(String path) {
            this.path = path;
        }

        public String b() {
            return path;
        }
    }
}
