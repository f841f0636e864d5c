/*
 * Stand-in for RxJavaPlugins under its obfuscated name: a(error) reports an error that no observer
 * can take to the current thread's uncaught-exception handler.
 */
package co;

public final class a_2 {
    private a_2() {
    }

    public static void a(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
