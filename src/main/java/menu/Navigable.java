/*
 * Contract for a source of navigation items, their count and an icon resource.
 */
package menu;

public interface Navigable {
    NavItem[] getItems();
    int getCount();
    int getIcon();
}
