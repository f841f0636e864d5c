/*
 * Stand-in for AndroidX MultiDex's installer under its obfuscated name. The app runs on the JVM
 * here, where every class is already on the class path: there are no secondary dex files to
 * install, so installing only records that it happened.
 */
package q2;

import android.content.Context;

import java.io.File;

public class a_2 {
    /** Set once installation has run. */
    public static boolean b;

    /** install(context, sourceApk, dataDir, secondaryFolderName, prefsKeyPrefix, reinstallOnPatchRecoverableException) */
    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolderName,
                         String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
        b = true;
    }
}
