/*
 * Copies a loaded User into the edit-profile screen. Each value is written into fragment.form and
 * passed to its input in the same expression, so the form starts equal to what is shown. Next it
 * checks the redemption radio button whose tag matches the user's mode and sets the address hint
 * from the matching label. It then fills the seven social-link inputs from user.links, and finally
 * calls fragment.onProfileLoaded. redemptionModes and redemptionAddressLabels are parallel arrays
 * indexed together.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;
import com.smile.android.data.models.User;
import com.smile.android.fragments.EditProfileFragment;

import java.util.Arrays;

/**
 * Holds every input it fills, plus the fragment, which is needed to write fragment.form and
 * resolve string resources.
 */
public final class EditProfileUserObserver implements Observer<User> {
    public final EditProfileFragment fragment;

    public final TextInputLayout locationLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout bioLayout;

    /**
     * Checked when the user has no redemption mode.
     */
    public final RadioButton defaultRedemptionButton;
    public final RadioGroup redemptionModeTags;
    /**
     * Must match redemptionAddressLabels in length and order and contain every radio button tag. A
     * matching tag that is missing here makes indexOf return -1 and the label lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] redemptionModes;
    public final TextInputLayout redemptionAddressLayout;
    public final String[] redemptionAddressLabels;

    public final TextInputLayout facebookLayout;
    public final TextInputLayout instagramLayout;
    public final TextInputLayout linkedinLayout;
    public final TextInputLayout snapchatLayout;
    public final TextInputLayout tiktokLayout;
    public final TextInputLayout twitterLayout;
    public final TextInputLayout youtubeLayout;

    public EditProfileUserObserver(EditProfileFragment fragment, TextInputLayout locationLayout, TextInputLayout nameLayout,
                        TextInputLayout usernameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
                        TextInputLayout bioLayout, RadioButton defaultRedemptionButton, RadioGroup redemptionModeTags,
                        String[] redemptionModes, TextInputLayout redemptionAddressLayout, String[] redemptionAddressLabels,
                        TextInputLayout facebookLayout, TextInputLayout instagramLayout, TextInputLayout linkedinLayout,
                        TextInputLayout snapchatLayout, TextInputLayout tiktokLayout, TextInputLayout twitterLayout,
                        TextInputLayout youtubeLayout) {
        this.fragment = fragment;
        this.locationLayout = locationLayout;
        this.nameLayout = nameLayout;
        this.usernameLayout = usernameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.bioLayout = bioLayout;
        this.defaultRedemptionButton = defaultRedemptionButton;
        this.redemptionModeTags = redemptionModeTags;
        this.redemptionModes = redemptionModes;
        this.redemptionAddressLayout = redemptionAddressLayout;
        this.redemptionAddressLabels = redemptionAddressLabels;
        this.facebookLayout = facebookLayout;
        this.instagramLayout = instagramLayout;
        this.linkedinLayout = linkedinLayout;
        this.snapchatLayout = snapchatLayout;
        this.tiktokLayout = tiktokLayout;
        this.twitterLayout = twitterLayout;
        this.youtubeLayout = youtubeLayout;
    }

    @Override
    public void onChanged(User user) {
        // Latitude and longitude go to the form only, with no input of their own.
        locationLayout.getEditText().setText(fragment.form.location = user.location);
        fragment.form.latitude = user.latitude;
        fragment.form.longitude = user.longitude;

        nameLayout.getEditText().setText(fragment.form.name = user.name);

        usernameLayout.getEditText().setText(fragment.form.username = user.username);

        emailLayout.getEditText().setText(fragment.form.email = user.email);

        phoneLayout.getEditText().setText(fragment.form.phone = user.phone);

        bioLayout.getEditText().setText(fragment.form.bio = user.bio);

        // A null or empty mode checks the default button and leaves the address hint unchanged.
        if (TextUtils.isEmpty(user.redemptionMode)) {
            defaultRedemptionButton.setChecked(true);
        } else {
            // Scans direct children only and skips any child that is not a RadioButton. Tags are
            // cast to String, so a non-String tag throws ClassCastException.
            for (int index = 0; index < redemptionModeTags.getChildCount(); index++) {
                View v = redemptionModeTags.getChildAt(index);
                if (v instanceof RadioButton) {
                    RadioButton r = (RadioButton) v;

                    String tag = (String) r.getTag();
                    if (TextUtils.equals(tag, user.redemptionMode)) {
                        r.setChecked(true);
                        // For example, if the matching tag sits at index 1 of redemptionModes, the
                        // hint is R.string.redemption_address_id formatted with
                        // redemptionAddressLabels[1].
                        redemptionAddressLayout.setHint(fragment.getString(R.string.redemption_address_id,
                                redemptionAddressLabels[Arrays.asList(redemptionModes).indexOf(tag)]));
                    }
                }
            }
        }

        // The address is filled whatever the mode is, including when no mode is set.
        redemptionAddressLayout.getEditText().setText(fragment.form.redemptionAddress = user.redemptionAddress);

        // Each link either copies its URL or writes null to both the form and the input. A link
        // removed since the last load is therefore cleared rather than left in the field.
        User.UserLink facebook = EditProfileFragment.findLink("facebook", user.links);
        if (facebook != null) {
            facebookLayout.getEditText().setText(fragment.form.facebook = facebook.url);
        } else {
            facebookLayout.getEditText().setText(fragment.form.facebook = null);
        }

        User.UserLink instagram = EditProfileFragment.findLink("instagram", user.links);
        if (instagram != null) {
            instagramLayout.getEditText().setText(fragment.form.instagram = instagram.url);
        } else {
            instagramLayout.getEditText().setText(fragment.form.instagram = null);
        }

        User.UserLink linkedin = EditProfileFragment.findLink("linkedin", user.links);
        if (linkedin != null) {
            linkedinLayout.getEditText().setText(fragment.form.linkedin = linkedin.url);
        } else {
            linkedinLayout.getEditText().setText(fragment.form.linkedin = null);
        }

        User.UserLink snapchat = EditProfileFragment.findLink("snapchat", user.links);
        if (snapchat != null) {
            snapchatLayout.getEditText().setText(fragment.form.snapchat = snapchat.url);
        } else {
            snapchatLayout.getEditText().setText(fragment.form.snapchat = null);
        }

        User.UserLink tiktok = EditProfileFragment.findLink("tiktok", user.links);
        if (tiktok != null) {
            tiktokLayout.getEditText().setText(fragment.form.tiktok = tiktok.url);
        } else {
            tiktokLayout.getEditText().setText(fragment.form.tiktok = null);
        }

        User.UserLink twitter = EditProfileFragment.findLink("twitter", user.links);
        if (twitter != null) {
            twitterLayout.getEditText().setText(fragment.form.twitter = twitter.url);
        } else {
            twitterLayout.getEditText().setText(fragment.form.twitter = null);
        }

        User.UserLink youtube = EditProfileFragment.findLink("youtube", user.links);
        if (youtube != null) {
            youtubeLayout.getEditText().setText(fragment.form.youtube = youtube.url);
        } else {
            youtubeLayout.getEditText().setText(fragment.form.youtube = null);
        }

        // Called last so the fragment sees a fully populated form and inputs.
        fragment.onProfileLoaded();
    }
}
