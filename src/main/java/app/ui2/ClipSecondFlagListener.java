/*
 * Copies the checkbox state into the second flag of the EditClipFragment state. ClipSubmitListener
 * sends that flag as 1 or 0 when the clip is submitted.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.smile.android.fragments.EditClipFragment;

public final class ClipSecondFlagListener implements CompoundButton.OnCheckedChangeListener {
    public final EditClipFragment clip;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.clip.viewModel.comments = isChecked;
    }

    public ClipSecondFlagListener(EditClipFragment clip) {
        this.clip = clip;
    }
}
