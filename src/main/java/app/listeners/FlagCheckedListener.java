/*
 * Copies a switch's checked state into a flag on owner. With actionType 0 it sets commentsAllowed
 * on an UploadActivity's options. With any other value it sets business on a
 * RequestVerificationFragment's view model.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.smile.android.activities.UploadActivity;
import com.smile.android.fragments.RequestVerificationFragment;

public final class FlagCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int actionType;
    public final Object owner;

    public FlagCheckedListener(Object owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // owner must match actionType, or the cast throws ClassCastException on the first change.
        switch(actionType) {
            case 0:
                ((UploadActivity)owner).options.commentsAllowed = isChecked;
                break;
            default:
                ((RequestVerificationFragment)owner).viewModel.business = isChecked;
                break;
        }
    }
}
