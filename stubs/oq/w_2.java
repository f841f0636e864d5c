/*
 * Stand-in for Retrofit's Platform under its obfuscated name: c is the Android platform, a tells
 * whether Java 8 types (CompletableFuture, Optional) are available, and a() gives the default
 * callback executor, which posts to the main thread.
 */
package oq;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class w_2 {
    public static final w_2 c = new w_2(Build.VERSION.SDK_INT >= 24);

    public final boolean a;

    public w_2(boolean hasJava8Types) {
        this.a = hasJava8Types;
    }

    public Executor a() {
        return new MainThreadExecutor();
    }

    static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }
}
