/*
 * Fills the edit-clip form from a loaded Clip. Each field is copied into the fragment's view model
 * first and then shown in its widget, so the widget reflects the view-model value. Latitude and
 * longitude go only into the view model, since no widget shows them. Each TextInputLayout must
 * wrap an EditText, because getEditText() is dereferenced without a check.
 */
package app.ui2;

import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.data.models.Clip;
import com.smile.android.fragments.EditClipFragment;

import java.util.List;

public final class ClipFieldsObserver implements Observer {

    public final EditClipFragment fragment;
    public final TextInputLayout locationLayout;
    public final TextInputLayout descriptionLayout;
    public final Spinner languageSpinner;
    public final List languages;
    public final SwitchMaterial privateSwitch;
    public final SwitchMaterial commentsSwitch;
    public final SwitchMaterial duetSwitch;
    public final Spinner ctaSpinner;
    public final List ctaLabels;
    public final TextInputLayout ctaLinkLayout;

    @Override
    public final void onChanged(Object obj) {
        EditClipFragment fragment = this.fragment;
        TextInputLayout textInputLayout = this.locationLayout;
        TextInputLayout textInputLayout2 = this.descriptionLayout;
        Spinner spinner = this.languageSpinner;
        List list = this.languages;
        SwitchCompat switchCompat = this.privateSwitch;
        SwitchCompat switchCompat2 = this.commentsSwitch;
        SwitchCompat switchCompat3 = this.duetSwitch;
        Spinner spinner2 = this.ctaSpinner;
        List list2 = this.ctaLabels;
        TextInputLayout textInputLayout3 = this.ctaLinkLayout;
        Clip clip = (Clip) obj;
        fragment.viewModel.location = clip.location;
        textInputLayout.getEditText().setText(fragment.viewModel.location);
        EditClipFragment.EditClipViewModel viewModel = fragment.viewModel;
        viewModel.latitude = clip.latitude;
        viewModel.longitude = clip.longitude;
        fragment.viewModel.description = clip.description;
        textInputLayout2.getEditText().setText(fragment.viewModel.description);
        fragment.viewModel.language = clip.language;
        // indexOf returns the language's position in the list passed at construction, so that list
        // must follow the order of the spinner's adapter. A language missing from the list yields
        // -1, which is passed to setSelection unchanged.
        spinner.setSelection(list.indexOf(fragment.viewModel.language));
        fragment.viewModel.isPrivate = clip._private;
        switchCompat.setChecked(fragment.viewModel.isPrivate);
        fragment.viewModel.comments = clip.comments;
        switchCompat2.setChecked(fragment.viewModel.comments);
        fragment.viewModel.duet = clip.duet;
        switchCompat3.setChecked(fragment.viewModel.duet);
        // The CTA spinner is positioned from the clip's label directly. The view model's ctaLabel
        // is then updated through setValue, not by plain assignment like the other fields.
        spinner2.setSelection(list2.indexOf(clip.ctaLabel));
        fragment.viewModel.ctaLabel.setValue(clip.ctaLabel);
        fragment.viewModel.ctaLink = clip.ctaLink;
        textInputLayout3.getEditText().setText(fragment.viewModel.ctaLink);
    }

    /**
     * The parameter order is fragment, location, description, language spinner and list, private,
     * comments and duet switches, CTA spinner and label list, then the CTA link layout.
     */
    public ClipFieldsObserver(EditClipFragment fragment, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, Spinner spinner, List list, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, SwitchMaterial switchMaterial3, Spinner spinner2, List list2, TextInputLayout textInputLayout3) {
        this.fragment = fragment;
        this.locationLayout = textInputLayout;
        this.descriptionLayout = textInputLayout2;
        this.languageSpinner = spinner;
        this.languages = list;
        this.privateSwitch = switchMaterial;
        this.commentsSwitch = switchMaterial2;
        this.duetSwitch = switchMaterial3;
        this.ctaSpinner = spinner2;
        this.ctaLabels = list2;
        this.ctaLinkLayout = textInputLayout3;
    }
}
