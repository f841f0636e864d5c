/*
 * Exposes one shared, stateless instance that is created when the class is loaded.
 */
package playback;

public final class Singleton implements listeners.ConsumeListener {
    public static final Singleton INSTANCE = new Singleton();
}
