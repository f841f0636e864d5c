/*
 * Stand-in for the Transcoder library's file data source factory under a renamed name: open gives
 * the whole file at path as a source.
 */
package app.utils;

import android.content.Context;

import app.source.InputSource;

public final class MediaSources {

    public static InputSource open(Context context, String path) {
        return new InputSource(path, 0, -1);
    }
}
