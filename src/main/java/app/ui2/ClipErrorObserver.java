/*
 * Shows server-side validation errors for a clip form on six widgets. Each emission first clears
 * every error, then sets only those whose key appears in the emitted map. Map values are cast to
 * CharSequence, so a non-text value throws ClassCastException. A null emission leaves all six
 * fields without an error.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class ClipErrorObserver implements Observer {

    public final TextInputLayout descriptionLayout;
    public final SwitchMaterial privateSwitch;
    public final SwitchMaterial commentsSwitch;
    public final SwitchMaterial duetSwitch;
    public final TextInputLayout ctaLinkLayout;
    public final TextInputLayout locationLayout;

    @Override
    public final void onChanged(Object obj) {
        TextInputLayout descriptionLayout = this.descriptionLayout;
        SwitchMaterial privateSwitch = this.privateSwitch;
        SwitchMaterial commentsSwitch = this.commentsSwitch;
        SwitchMaterial duetSwitch = this.duetSwitch;
        TextInputLayout ctaLinkLayout = this.ctaLinkLayout;
        TextInputLayout locationLayout = this.locationLayout;
        Map map = (Map) obj;
        // Clearing every field before applying the map stops errors from an earlier submission
        // lingering on fields the new map no longer mentions. For example, an emission of
        // {description, duet} followed by {duet} leaves only the duet switch flagged.
        descriptionLayout.setError((CharSequence) null);
        privateSwitch.setError((CharSequence) null);
        commentsSwitch.setError((CharSequence) null);
        duetSwitch.setError((CharSequence) null);
        ctaLinkLayout.setError((CharSequence) null);
        locationLayout.setError((CharSequence) null);
        // The keys read are location, description, private, comments, duet and cta_link; any other
        // key in the map is ignored.
        if (map != null) {
            if (map.containsKey("location")) {
                locationLayout.setError((CharSequence) map.get("location"));
            }
            if (map.containsKey("description")) {
                descriptionLayout.setError((CharSequence) map.get("description"));
            }
            if (map.containsKey("private")) {
                privateSwitch.setError((CharSequence) map.get("private"));
            }
            if (map.containsKey("comments")) {
                commentsSwitch.setError((CharSequence) map.get("comments"));
            }
            if (map.containsKey("duet")) {
                duetSwitch.setError((CharSequence) map.get("duet"));
            }
            if (map.containsKey("cta_link")) {
                ctaLinkLayout.setError((CharSequence) map.get("cta_link"));
            }
        }
    }

    /**
     * The argument order is description, private, comments, duet, then the CTA link and location
     * layouts. Swapping the last two would put link errors on the location field.
     */
    public ClipErrorObserver(TextInputLayout textInputLayout, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, SwitchMaterial switchMaterial3, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        this.descriptionLayout = textInputLayout;
        this.privateSwitch = switchMaterial;
        this.commentsSwitch = switchMaterial2;
        this.duetSwitch = switchMaterial3;
        this.ctaLinkLayout = textInputLayout2;
        this.locationLayout = textInputLayout3;
    }
}
