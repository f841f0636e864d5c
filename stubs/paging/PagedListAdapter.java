/*
 * Stand-in for the paging library's PagedListAdapter under another name: a RecyclerView adapter
 * over a ListDiffer (AndroidX's AsyncPagedListDiffer), reachable as a and differ. The other names
 * of it (paging.PagedItemsAdapter, app.paging.PagedItemsAdapter, s2.f0_2,
 * app.pagedlist.PagedListAdapter) extend it in a line, so an adapter is an instance of the names
 * above its own.
 */
package paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final ListDiffer<T> a;
    public final ListDiffer<T> differ;

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        a = new ListDiffer<>(this, diffCallback);
        differ = a;
    }

    public void submitList(s2.c0_2<T> list) {
        differ.submitList(list);
    }

    public s2.c0_2<T> getCurrentList() {
        return differ.getCurrentList();
    }

    protected T getItem(int position) {
        return differ.getItem(position);
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount();
    }
}
