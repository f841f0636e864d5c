/* Stand-in for the emoji set's travel category under a renamed name: a few of its emojis. */
package items;

public class HelpItem extends CategoryItem {
    public HelpItem() {
        super(0x1F697, 0x2708, 0x1F3E0);
    }
}
