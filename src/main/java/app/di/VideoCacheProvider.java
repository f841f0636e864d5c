/*
 * Builds the y5.f_2 entry for the container. It picks a writable cache root and places a
 * video-cache folder under it. It then assembles a y5.c_2 from that folder, a file-name generator,
 * an evictor, a supplier made from the Context and a key generator. Each get call repeats the
 * directory lookup and creates new objects.
 */
package app.di;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import inject.Container;
import inject.Factory;

import y5.q_2;

public final class VideoCacheProvider implements Factory {
    public final VideoCacheModule module;

    public VideoCacheProvider(VideoCacheModule module) {
        this.module = module;
    }

    @Override
    public final Object get(Container c) {
        VideoCacheModule module = this.module;
        Context context = module.context;
        b6.a_2 httpFileSupplier = new b6.a_2(context);
        iq.b_2 logger = q_2.a;
        String storageState = "";
        // If the state lookup throws NullPointerException, the state stays empty, which counts as
        // not mounted and sends the code to the internal cache directory.
        try {
            storageState = Environment.getExternalStorageState();
        } catch (NullPointerException ignored) {}
        // prefers the external cache directory, then the internal one, then a fixed path
        File cacheDir;
        if ("mounted".equals(storageState)) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            cacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            // An existing directory is used as is, but a missing one that mkdirs cannot create is
            // dropped, so getCacheDir is tried next.
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                logger.g("Unable to create external cache directory");
                cacheDir = null;
            }
        } else {
            cacheDir = null;
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            // Used only when getCacheDir returns null, giving /data/data/<package>/cache/ for the
            // app's package name.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            logger.g("Can't define system cache directory! '" + cacheDirPath + "%s' will be used.");
            cacheDir = new File(cacheDirPath);
        }
        File cache = new File(cacheDir, "video-cache");
        new z5.f_2(536870912L);
        e.a_2 fileNameGenerator = new e.a_2();
        a6.a_2 cacheKeyGenerator = new a6.a_2();
        new z5.f_2(268435456L);
        z5.e_2 cacheEvictor = new z5.e_2(999);
        y5.c_2 fileCache = new y5.c_2(
                cache,
                fileNameGenerator,
                cacheEvictor,
                httpFileSupplier,
                cacheKeyGenerator);
        return new y5.f_2(fileCache, null);
    }
}
