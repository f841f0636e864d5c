/*
 * Stand-in for AndroidVideoCache's Config under its obfuscated name (the library isn't served):
 * the cache folder, how cached files are named, the disk-usage limit, the per-URL info store and
 * the extra request headers.
 */
package y5;

import java.io.File;

public final class c_2 {
    public final File a;
    public final e.a_2 b;
    public final Object c;
    public final b6.a_2 d;
    public final a6.a_2 e;

    public c_2(File cacheRoot, e.a_2 fileNameGenerator, Object diskUsage, b6.a_2 sourceInfoStorage,
            a6.a_2 headerInjector) {
        this.a = cacheRoot;
        this.b = fileNameGenerator;
        this.c = diskUsage;
        this.d = sourceInfoStorage;
        this.e = headerInjector;
    }
}
