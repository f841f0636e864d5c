/*
 * Stand-in for Play Core's TaskExecutors under its obfuscated name: a is the main-thread executor.
 */
package dg;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
