/*
 * Hands each new paged song list to the song picker's adapter.
 */
package observers;

import androidx.lifecycle.Observer;

import com.smile.android.activities.SongPickerActivity;

public final class SongListObserver implements Observer {
    public final Object target;
    public final int kind;

    public SongListObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object list) {
        ((SongPickerActivity.SongAdapter) target).submitList((s2.c0_2) list);
    }
}
