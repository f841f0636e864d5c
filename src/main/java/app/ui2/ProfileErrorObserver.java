/*
 * Shows server-side validation messages, given as a map of field name to message, on the seven
 * profile inputs. Every input is cleared first and then only keys present in the map are applied,
 * so a field fixed since the last submit loses its old message.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class ProfileErrorObserver implements Observer<Map<String, String>> {
    public final TextInputLayout locationLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout bioLayout;
    public final TextInputLayout redemptionModeLayout;

    public ProfileErrorObserver(TextInputLayout locationLayout, TextInputLayout nameLayout, TextInputLayout usernameLayout,
                                 TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout bioLayout,
                                 TextInputLayout redemptionModeLayout) {
        this.locationLayout = locationLayout;
        this.nameLayout = nameLayout;
        this.usernameLayout = usernameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.bioLayout = bioLayout;
        this.redemptionModeLayout = redemptionModeLayout;
    }

    @Override
    public void onChanged(Map<String, String> errors) {
        locationLayout.setError(null);
        nameLayout.setError(null);
        usernameLayout.setError(null);
        emailLayout.setError(null);
        phoneLayout.setError(null);
        bioLayout.setError(null);
        redemptionModeLayout.setError(null);

        // A null map only clears the inputs, which has the same result as an empty map.
        if (errors != null) {
            // The code uses containsKey rather than a null check on get, so a key mapped to null
            // still reaches setError, and setError(null) leaves that field clear.
            if (errors.containsKey("location")) {
                locationLayout.setError(errors.get("location"));
            }
            if (errors.containsKey("name")) {
                nameLayout.setError(errors.get("name"));
            }
            if (errors.containsKey("username")) {
                usernameLayout.setError(errors.get("username"));
            }
            if (errors.containsKey("email")) {
                emailLayout.setError(errors.get("email"));
            }
            if (errors.containsKey("phone")) {
                phoneLayout.setError(errors.get("phone"));
            }
            if (errors.containsKey("bio")) {
                bioLayout.setError(errors.get("bio"));
            }
            // The redemption mode input also shows address errors, but a mode error wins. With
            // both keys present, only the redemption_mode message appears and the
            // redemption_address message is dropped.
            if (errors.containsKey("redemption_mode")) {
                redemptionModeLayout.setError(errors.get("redemption_mode"));
            } else if (errors.containsKey("redemption_address")) {
                redemptionModeLayout.setError(errors.get("redemption_address"));
            }
        }
    }
}
