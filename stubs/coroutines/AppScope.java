/* Stand-in for kotlinx.coroutines' GlobalScope under another name: a scope with no lifetime, only handed to the paging builders. */
package coroutines;

public final class AppScope {
    public static final AppScope INSTANCE = new AppScope();

    private AppScope() {
    }
}
