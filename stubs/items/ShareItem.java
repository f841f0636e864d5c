/* Stand-in for the emoji set's symbols category under a renamed name: a few of its emojis. */
package items;

public class ShareItem extends CategoryItem {
    public ShareItem() {
        super(0x2764, 0x2B50, 0x2705);
    }
}
