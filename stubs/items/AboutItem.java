/* Stand-in for the emoji set's activity category under a renamed name: a few of its emojis. */
package items;

public class AboutItem extends CategoryItem {
    public AboutItem() {
        super(0x26BD, 0x1F3C0, 0x1F3AE);
    }
}
