/*
 * Copies the checkbox state into the first flag of the EditClipFragment state. ClipSubmitListener
 * later sends that flag as 1 or 0 when the clip is submitted.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.smile.android.fragments.EditClipFragment;

public final class ClipFirstFlagListener implements CompoundButton.OnCheckedChangeListener {
    public final EditClipFragment clip;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.clip.viewModel.isPrivate = isChecked;
    }

    public ClipFirstFlagListener(EditClipFragment clip) {
        this.clip = clip;
    }
}
