/*
 * Hands each new page list of song sections to the song picker's section chips adapter.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.smile.android.activities.SongPickerActivity;

public final class SectionListObserver implements Observer {
    public final SongPickerActivity.SectionAdapter adapter;
    public final int kind;

    public SectionListObserver(SongPickerActivity.SectionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object list) {
        adapter.submitList((s2.c0_2) list);
    }
}
