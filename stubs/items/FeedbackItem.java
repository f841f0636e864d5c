/* Stand-in for the emoji set's flags category under a renamed name: a few of its emojis. */
package items;

public class FeedbackItem extends CategoryItem {
    public FeedbackItem() {
        super(0x1F3C1, 0x1F6A9, 0x1F3F3);
    }
}
