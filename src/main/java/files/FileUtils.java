/*
 * File helpers for media work. createFile makes a new, empty, uniquely named file in a folder
 * (usually the cache) with the given suffix; copyToCache copies the content behind a Uri, e.g. a
 * video shared from another app, into such a file; delete removes a file if it exists.
 */
package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.UUID;

public class FileUtils {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;

    public static File createFile(File directory, String suffix) {
        File file = new File(directory, UUID.randomUUID().toString() + suffix);
        try {
            directory.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    public static File createCacheFile(File directory, String suffix) {
        return createFile(directory, suffix);
    }

    public static File copyToCache(Context context, Uri uri, String suffix) {
        File file = createFile(context.getCacheDir(), suffix);
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(file)) {
            if (input == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    public static File copyUriToFile(Context context, Uri uri, String suffix) {
        return copyToCache(context, uri, suffix);
    }

    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }
}
