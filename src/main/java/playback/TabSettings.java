/*
 * Names the tabs of the audio adjustment pager: the first tab edits the video's own audio, the
 * second the song.
 */
package playback;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smile.android.R;

public final class TabSettings implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabSettings DEFAULT_VALUE = new TabSettings();

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.adjust_audio_video : R.string.adjust_audio_song);
    }
}
