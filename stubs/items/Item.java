/*
 * Stand-in for the media SDK's queued item under a renamed name: one item whose state listeners
 * are told about.
 */
package items;

public class Item {
}
