/*
 * Stand-in for a reactive library's event consumer under a renamed name: takes one event.
 */
package app.reactive;

public interface EventConsumer {
    void accept(Object event);
}
