/* Hands each new page list of live streams to the discover screen's stream row. */
package callbacks;

import androidx.lifecycle.Observer;

public final class ListObserver implements Observer {
    public final paging.PagedListAdapter adapter;
    public final int kind;

    public ListObserver(paging.PagedListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object list) {
        adapter.submitList((s2.c0_2) list);
    }
}
