/*
 * Serializable node of a navigation tree. It holds a name built from code points, alias strings,
 * an icon resource, an enabled flag and an optional list of children. Constructing a node links
 * each child back to it through parent, so trees are built bottom-up and getRoot follows those
 * links to the top.
 */
package menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NavItem implements Serializable {
    private static final long serialVersionUID = 3L;
    /**
     * Shared by every leaf node, and it cannot be modified.
     */
    public static final List<NavItem> EMPTY_CHILDREN = Collections.emptyList();

    public final String name;
    public final String[] aliases;

    public final int icon;
    public final boolean enabled;
    public NavItem parent;

    public final List<NavItem> children;

    public NavItem(int codePoint, String[] aliases, int icon, boolean enabled) {
        this(codePoint, aliases, icon, enabled, new NavItem[0]);
    }

    public NavItem(int codePoint, String[] aliases, int icon, boolean enabled, NavItem... children) {
        this(new int[]{codePoint}, aliases, icon, enabled, children);
    }

    public NavItem(int[] codePoints, String[] aliases, int icon, boolean enabled, NavItem... children) {
        // For example, code points {72, 105} give the name "Hi".
        this.name = new String(codePoints, 0, codePoints.length);
        this.aliases = aliases;
        this.icon = icon;
        this.enabled = enabled;

        // Arrays.asList wraps the varargs array, so the list has a fixed size.
        this.children = children.length == 0 ? EMPTY_CHILDREN : Arrays.asList(children);

        // A node passed as a child to two parents keeps only the last one as its parent.
        for (NavItem child : children) child.parent = this;
    }

    public NavItem getRoot() {
        NavItem root = this;
        while (root.parent != null) root = root.parent;
        return root;
    }

    public Drawable getDrawable(Context context) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, icon);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NavItem emoji1 = (NavItem) o;
        // enabled and parent are left out of the comparison, and comparing children recurses
        // through the whole subtree. hashCode uses the same fields.
        return icon == emoji1.icon && name.equals(emoji1.name) && Arrays.equals(aliases, emoji1.aliases) && children.equals(emoji1.children);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + Arrays.hashCode(aliases);
        result = 31 * result + icon;
        result = 31 * result + children.hashCode();
        return result;
    }
}
