/*
 * Stand-in for Google Play services' TaskExecutors under its obfuscated name: a runs work on the
 * main thread.
 */
package ne;

import java.util.concurrent.Executor;

public final class n_2 {
    public static final Executor a = tasks.TaskExecutors.NOTIFY;
}
