/*
 * Stand-in for the about-list library's list model (material-about-library, not served): the cards
 * in display order.
 */
package about.model;

import java.util.ArrayList;
import java.util.List;

public class AboutList {
    public final List<AboutCard> cards;

    public AboutList(Builder builder, Object unused) {
        this.cards = new ArrayList<>(builder.cards);
    }

    public static class Builder {
        public final List<AboutCard> cards = new ArrayList<>();
    }
}
