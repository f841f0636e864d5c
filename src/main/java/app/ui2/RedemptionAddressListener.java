/*
 * Handles the option that carries no redemption type. When checked, it clears the view model's
 * redemptionType and resets the address hint to the generic label.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;
import com.smile.android.fragments.EditProfileFragment;

public final class RedemptionAddressListener implements CompoundButton.OnCheckedChangeListener {
    public final EditProfileFragment fragment;
    public final TextInputLayout addressLayout;

    public RedemptionAddressListener(EditProfileFragment fragment, TextInputLayout addressLayout) {
        this.fragment = fragment;
        this.addressLayout = addressLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Unchecking does nothing here, and the option being checked sets its own state.
        if (z) {
            fragment.viewModel.redemptionType = null;
            addressLayout.setHint(fragment.getString(R.string.redemption_address_label));
        }
    }
}
