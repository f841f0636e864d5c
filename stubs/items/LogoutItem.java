/* Stand-in for the emoji set's objects category under a renamed name: a few of its emojis. */
package items;

public class LogoutItem extends CategoryItem {
    public LogoutItem() {
        super(0x1F4A1, 0x1F4F1, 0x1F381);
    }
}
