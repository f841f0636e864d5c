/* Stand-in for the emoji set's nature category under a renamed name: a few of its emojis. */
package items;

public class ProfileItem extends CategoryItem {
    public ProfileItem() {
        super(0x1F436, 0x1F431, 0x1F338);
    }
}
