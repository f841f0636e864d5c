/*
 * The list differ that the PagedListAdapter stand-ins expose as their a and differ fields: hands
 * on to AndroidX's AsyncPagedListDiffer, which diffs each submitted list on a background thread and
 * loads around every item read. f, submit and submitList submit a list; b reads an item.
 */
package paging;

import androidx.paging.AsyncPagedListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public class ListDiffer<T> {
    public final AsyncPagedListDiffer<T> differ;
    private s2.c0_2<T> current;

    public ListDiffer(RecyclerView.Adapter<?> adapter, DiffUtil.ItemCallback<T> diffCallback) {
        differ = new AsyncPagedListDiffer<>(adapter, diffCallback);
    }

    public void submitList(s2.c0_2<T> list) {
        current = list;
        differ.submitList(list == null ? null : list.pagedList);
    }

    public void submit(s2.c0_2<T> list) {
        submitList(list);
    }

    public void f(s2.c0_2<T> list) {
        submitList(list);
    }

    /** The item at position; reading it loads the pages around it. */
    public T b(int position) {
        return differ.getItem(position);
    }

    public T getItem(int position) {
        return differ.getItem(position);
    }

    public int getItemCount() {
        return differ.getItemCount();
    }

    /** The list last submitted. */
    public s2.c0_2<T> getCurrentList() {
        return current;
    }
}
