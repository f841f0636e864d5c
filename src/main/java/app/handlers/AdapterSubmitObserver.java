/*
 * Hands each new page list of received gifts to the gifts list's adapter.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import app.ui2.GiftsFragment;
import paging.PagedList;

public final class AdapterSubmitObserver implements Observer {
    public final GiftsFragment.GiftsAdapter adapter;
    public final int kind;

    public AdapterSubmitObserver(GiftsFragment.GiftsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object list) {
        adapter.submitList((PagedList) list);
    }
}
