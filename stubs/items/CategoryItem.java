/*
 * Stand-in for one of the emoji set's categories under a renamed name (emoji sets are separate
 * artifacts, not served): a few emojis of the category, each drawn with the plain
 * emoji_placeholder drawable.
 */
package items;

import com.smile.android.R;

import menu.NavItem;
import menu.Navigable;

public abstract class CategoryItem implements Navigable {
    private final NavItem[] items;

    protected CategoryItem(int... codePoints) {
        items = new NavItem[codePoints.length];
        for (int i = 0; i < codePoints.length; i++) {
            items[i] = new NavItem(codePoints[i], new String[0], R.drawable.emoji_placeholder, false);
        }
    }

    @Override
    public NavItem[] getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public int getIcon() {
        return R.drawable.emoji_placeholder;
    }
}
