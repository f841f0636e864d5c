package app.ui2;

import android.widget.CompoundButton;

import com.smile.android.fragments.EditClipFragment;

public final class ClipThirdFlagListener implements CompoundButton.OnCheckedChangeListener {
    public final EditClipFragment clip;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.clip.viewModel.duet = isChecked;
    }

    public ClipThirdFlagListener(EditClipFragment clip) {
        this.clip = clip;
    }
}
