/*
 * Hands each new paged clip list of a discover section to that section's clip adapter.
 */
package clips;

import androidx.lifecycle.Observer;

import com.smile.android.fragments.DiscoverFragment;

public final class ClipListObserver implements Observer {
    public final DiscoverFragment.ClipAdapter adapter;

    public ClipListObserver(DiscoverFragment.ClipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object list) {
        adapter.submitList((s2.c0_2) list);
    }
}
