/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer under its obfuscated name (the library isn't
 * served): the video cache service the container builds at start, holding its configuration; it
 * makes the cache folder so cached videos have a place.
 */
package y5;

public final class f_2 {
    public final c_2 a;

    public f_2(c_2 config, Object unused) {
        this.a = config;
        if (!config.a.exists() && !config.a.mkdirs()) {
            q_2.a.g("Unable to create video cache directory " + config.a);
        }
    }
}
