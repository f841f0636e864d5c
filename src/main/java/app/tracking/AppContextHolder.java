/*
 * Holds one process-wide Context in a static instance whose field callers set and read.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static AppContextHolder INSTANCE = new AppContextHolder();
    public Context context;
}
