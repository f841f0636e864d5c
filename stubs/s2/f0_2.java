/* Stand-in for the paging library's PagedListAdapter under another name (see paging.PagedListAdapter). */
package s2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2<T, VH extends RecyclerView.ViewHolder> extends app.paging.PagedItemsAdapter<T, VH> {

    protected f0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
