/*
 * Stand-in for the over-scroll decorator library's helper under its obfuscated name: sets up the
 * over-scroll effect of a list, 0 vertical and 1 horizontal. It hands on to the platform's own
 * over-scroll edge effect, without the library's bounce.
 */
package u6;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class d_2 {
    public static void i(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
