/* Lays a list out in a single column (orientation 0) or row (any other value). */
package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViews {
    private RecyclerViews() {
    }

    public static void configure(RecyclerView view, int orientation) {
        view.setLayoutManager(new LinearLayoutManager(view.getContext(),
                orientation == 0 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }
}
