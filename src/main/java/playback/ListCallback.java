/*
 * Submits each emitted paged list to the list adapter it was built with (kind 5: the user search
 * results).
 */
package playback;

import androidx.lifecycle.Observer;

public final class ListCallback implements Observer<Object> {
    public final Object adapter;
    public final int kind;

    public ListCallback(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object list) {
        ((s2.f0_2<Object, ?>) adapter).submitList((s2.c0_2<Object>) list);
    }
}
