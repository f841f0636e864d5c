/*
 * Stand-in for the about-list library's item base (material-about-library, not served): one row of
 * a card, able to build its own view.
 */
package about.items;

import android.content.Context;
import android.view.View;

public abstract class AboutItem {
    public abstract View createView(Context context);
}
