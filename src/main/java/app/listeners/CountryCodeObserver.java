/*
 * Observes a credit count and writes it into a TextView, formatted through the count_credits
 * string of the GiftBottomSheetFragment held as target. As the phone login's country listener it
 * stores the picked calling code instead.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui2.GiftBottomSheetFragment;

import com.hbb20.CountryCodePicker;
import com.smile.android.R;
import com.smile.android.activities.PhoneLoginActivity;

import java.util.Objects;

public final class CountryCodeObserver implements CountryCodePicker.OnCountryChangeListener, Observer {

    public final Object target;
    public final Object view;

    public CountryCodeObserver(Object target, View view) {
        this.target = target;
        this.view = view;
    }

    @Override
    public void onChanged(Object value) {
        // target and view must be a GiftBottomSheetFragment and a TextView, or these casts throw
        // on the first update.
        GiftBottomSheetFragment target = (GiftBottomSheetFragment) this.target;
        TextView view = (TextView) this.view;
        final Integer credits = (Integer) value;
        Objects.requireNonNull(target);
        view.setText(target.getString(R.string.count_credits, credits));
    }

    @Override
    public void onCountrySelected() {
        // As the phone login's country listener, target and view are the PhoneLoginActivity and
        // its picker; the picked calling code is kept in the view model.
        ((PhoneLoginActivity) this.target).viewModel.callingCode = ((CountryCodePicker) this.view).getSelectedCountryCodeAsInt();
    }
}
