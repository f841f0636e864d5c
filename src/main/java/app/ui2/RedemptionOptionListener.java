/*
 * Listener for one redemption option, identified by an index into matching arrays of type codes
 * and display labels. When checked, it stores the type at that index as the view model's
 * redemption type. It also sets the address hint from the label at the same index.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;
import com.smile.android.fragments.EditProfileFragment;

public final class RedemptionOptionListener implements CompoundButton.OnCheckedChangeListener {
    public final EditProfileFragment fragment;
    public final String[] types;
    public final int index;
    public final TextInputLayout addressLayout;
    public final String[] labels;

    public RedemptionOptionListener(EditProfileFragment fragment, String[] types, int index, TextInputLayout addressLayout, String[] labels) {
        this.fragment = fragment;
        this.types = types;
        this.index = index;
        this.addressLayout = addressLayout;
        this.labels = labels;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // Both arrays must be in the same order and hold at least index+1 entries. For
            // example, index 1 stores types[1] and puts labels[1] into the hint.
            fragment.viewModel.redemptionType = types[index];
            addressLayout.setHint(fragment.getString(R.string.redemption_address_id, labels[index]));
        }
    }
}
