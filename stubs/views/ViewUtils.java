/*
 * Stand-in for the over-scroll decor library's setup helper under a renamed name: the same as
 * u6.d_2.i, for a list scrolling in the given orientation (0 vertical, 1 horizontal).
 */
package views;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewUtils {
    public static void configure(RecyclerView recyclerView, int orientation) {
        u6.d_2.i(recyclerView, orientation);
    }
}
