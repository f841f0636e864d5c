/*
 * Forwards each volume slider value into the owning fragment's view-model volume. The source and
 * from-user flag are ignored, so programmatic moves count too.
 */
package app.ui2;

import app.slider.ValueChangeListener;

public final class SliderChangeListener implements ValueChangeListener {

    public final AdjustAudioFragment owner;

    @Override
    public final void onValueChange(com.google.android.material.slider.Slider obj, float f, boolean z) {
        this.owner.viewModel.volume.postValue(f);
    }

    public SliderChangeListener(AdjustAudioFragment adjustAudioFragment) {
        this.owner = adjustAudioFragment;
    }
}
