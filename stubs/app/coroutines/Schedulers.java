/* Stand-in for kotlinx.coroutines' GlobalScope under another name: a scope with no lifetime, only handed to the paging builders. */
package app.coroutines;

public final class Schedulers {
    public static final Schedulers INSTANCE = new Schedulers();
    public static final Schedulers IO = INSTANCE;

    private Schedulers() {
    }
}
