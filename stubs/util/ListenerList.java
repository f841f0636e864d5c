/*
 * Stand-in for a listener-list helper under a renamed name: the event type it hands to each of
 * its listeners, here the new text of an edit field.
 */
package util;

public class ListenerList {
    public interface Event {
        void onTextChanged(Object event);
    }
}
