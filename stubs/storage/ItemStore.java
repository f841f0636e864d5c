/*
 * Stand-in for the media SDK's item store under a renamed name: the items that are active now.
 */
package storage;

import java.util.List;

import items.Item;

public interface ItemStore {
    List<Item> getActiveItems();
}
