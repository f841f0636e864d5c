/*
 * Receives state changes of items, tagged with an integer reason.
 */
package app.wiring;

import items.Item;

/** Listener for item events. */
public interface ItemListener {

  void onItemStateChanged(Item item, int reason);

  void onItemStateChangedWithFlag(Item item, int reason, boolean flag);
}
