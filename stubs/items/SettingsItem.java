/* Stand-in for the emoji set's food category under a renamed name: a few of its emojis. */
package items;

public class SettingsItem extends CategoryItem {
    public SettingsItem() {
        super(0x1F34E, 0x1F355, 0x1F370);
    }
}
