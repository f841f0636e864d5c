/* Stand-in for the paging library's PagedListAdapter under another name (see paging.PagedListAdapter). */
package app.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedItemsAdapter<T, VH extends RecyclerView.ViewHolder> extends paging.PagedItemsAdapter<T, VH> {

    protected PagedItemsAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
