/* Stand-in for the emoji set's people category under a renamed name: a few of its emojis. */
package items;

public class HomeItem extends CategoryItem {
    public HomeItem() {
        super(0x1F600, 0x1F602, 0x1F60D);
    }
}
