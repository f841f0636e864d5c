/*
 * Hands each new page list of local drafts to the drafts grid's adapter.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.pagedlist.PagedList;
import app.ui2.DraftGridFragment;

public final class DraftListObserver implements Observer {
    public final DraftGridFragment.ClipDraftAdapter adapter;
    public final int kind;

    public DraftListObserver(DraftGridFragment.ClipDraftAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object list) {
        adapter.submitList((PagedList) list);
    }
}
