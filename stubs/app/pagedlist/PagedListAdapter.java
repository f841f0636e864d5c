/* Stand-in for the paging library's PagedListAdapter under another name (see paging.PagedListAdapter). */
package app.pagedlist;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends s2.f0_2<T, VH> {

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
