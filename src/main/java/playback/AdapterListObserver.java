/* Hands each new page list of the clip grid to its adapter. */
package playback;

import androidx.lifecycle.Observer;

public final class AdapterListObserver implements Observer {
    public final paging.PagedListAdapter adapter;
    public final int kind;

    public AdapterListObserver(paging.PagedListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object list) {
        adapter.submitList((s2.c0_2) list);
    }
}
