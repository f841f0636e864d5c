/*
 * Hands each new page list of hashtag search results to the hashtag list's adapter.
 */
package app.ui2;

import androidx.lifecycle.Observer;

public final class AdapterListObserver implements Observer {
    public final HashtagSearchFragment.HashtagAdapter adapter;
    public final int kind;

    public AdapterListObserver(HashtagSearchFragment.HashtagAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object list) {
        adapter.submitList((s2.c0_2) list);
    }
}
