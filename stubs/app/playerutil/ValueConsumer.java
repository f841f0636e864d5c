/*
 * Stand-in for a library's one-method consumer interface under a renamed name (as ExoPlayer's
 * util.Consumer): takes one value.
 */
package app.playerutil;

public interface ValueConsumer {
    void accept(Object value);
}
