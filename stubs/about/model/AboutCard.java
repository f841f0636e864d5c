/*
 * Stand-in for the about-list library's card (material-about-library, not served): an optional
 * title over a list of items.
 */
package about.model;

import java.util.ArrayList;
import java.util.List;

import about.items.AboutItem;

public class AboutCard {
    public final int title;
    public final List<AboutItem> items;

    public AboutCard(Builder builder) {
        this.title = builder.title;
        this.items = new ArrayList<>(builder.items);
    }

    public static class Builder {
        public int title;
        public final List<AboutItem> items = new ArrayList<>();

        public AboutCard build() {
            return new AboutCard(this);
        }
    }
}
