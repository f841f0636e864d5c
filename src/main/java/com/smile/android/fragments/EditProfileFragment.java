/*
 * Edits the signed-in user's profile. GET profile (EditProfileLoadCallback) fills the view model
 * and EditProfileUserObserver copies the user into the form and the inputs. The avatar can be
 * cropped anew (AvatarChoiceListener, request 203) or removed; the city is picked with Places
 * (PlaceOrDocumentPickClickListener, request 60605); the redemption mode comes from radio
 * buttons. Save sends POST profile as multipart with the photo, the text fields and an extras map
 * (redemption and social links); ProfileSaveCallback handles the reply and showErrors the 422 one.
 */
package com.smile.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiService;
import app.billing.CallbackDispatcher;
import app.dispatch.ViewHolderCallback;
import app.drm.DispatchAdapter;
import app.listeners2.ActionDispatcher;
import app.navigation.DelegatingCallback;
import playback.EditorCallback;
import playback.ViewCallback;
import app.dispatch.LoadStateObserver;
import app.ui.LoadState;
import app.ui2.AvatarChoiceListener;
import app.ui2.EditProfileUserObserver;
import app.ui2.PlaceOrDocumentPickClickListener;
import app.ui2.ProfileErrorObserver;
import app.ui2.ProfileSaveCallback;
import app.ui2.RedemptionAddressListener;
import app.ui2.RedemptionOptionListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The text inputs write into form as they change. The photo choice and the redemption mode go into
 * the view model, and save builds the multipart request from both.
 */
public class EditProfileFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The order must match the links array in save, which pairs links[i] with LINK_TYPES[i].
     * Reordering one without the other sends a link under the wrong type.
     */
    public static final String[] LINK_TYPES = {"facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube"};

    /** The values that are saved, kept in step with the inputs. */
    public final Form form = new Form();
    /**
     * Fragment-scoped, so it survives configuration changes along with the loaded user and any
     * pending photo.
     */
    public EditProfileViewModel viewModel;
    /** Activity-scoped state; told that the profile changed after a save. */
    public MainActivity.ActivityViewModel sharedState;

    /**
     * The inflated view, kept for onActivityResult and onProfileLoaded. It is null until
     * onViewCreated runs.
     */
    public View root;

    /**
     * Null in a field means the input is empty or has not been typed into. text() turns an empty
     * input into null.
     */
    public static class Form {
        public String name;
        public String username;
        public String email;
        public String phone;
        public String bio;
        public String location;
        public Double latitude;
        public Double longitude;
        public String redemptionAddress;
        public String facebook;
        public String instagram;
        public String linkedin;
        public String snapchat;
        public String tiktok;
        public String twitter;
        public String youtube;
    }

    public static class EditProfileViewModel extends ViewModel {
        public final MutableLiveData<User> user = new MutableLiveData<>();
        /**
         * Starts IDLE and becomes LOADING while the profile is fetched, which drives
         * LoadStateObserver.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
        public final MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
        /** The redemption mode picked with the radio buttons. */
        public String redemptionType;
        /** A newly cropped photo that the next save uploads. */
        public File pendingRequest;
        /** The text of the editor input that app.dispatch.ViewHolderCallback copies on each change. */
        public String inputText;
    }

    /** The link of a type among the user's social links, or null. */
    public static User.UserLink findLink(String type, List<User.UserLink> links) {
        // Returns the first link whose type matches, or null when the list is null or has no
        // match. TextUtils.equals treats two nulls as equal.
        if (links != null) {
            for (User.UserLink link : links) {
                if (TextUtils.equals(type, link.type)) {
                    return link;
                }
            }
        }
        return null;
    }

    /** Shows the field errors of a 422 reply. */
    public static void showErrors(EditProfileFragment fragment, JSONObject json) {
        // Reuses the same parsing as the clip editor, so only the first message per field is
        // shown.
        fragment.viewModel.errors.setValue(EditClipFragment.firstErrors(json));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
        // Scoped to the activity, so other screens that use the same ActivityViewModel see the
        // change after a save.
        sharedState = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
        // Fetches only while no user is loaded. A recreated fragment reuses the user already in
        // the view model.
        if (viewModel.user.getValue() == null) {
            viewModel.loadState.setValue(LoadState.LOADING);
            MainApplication.serviceRegistry.get(ApiService.class).getProfile().enqueue(new EditProfileLoadCallback(this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before any observer is registered, because onProfileLoaded and onActivityResult
        // look up views through it.
        root = view;
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.edit_profile_label);
        view.findViewById(R.id.header_back).setOnClickListener(v -> close());
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        TextInputLayout location = view.findViewById(R.id.location);
        location.getEditText().setOnClickListener(new PlaceOrDocumentPickClickListener(this, 0));
        TextInputLayout name = view.findViewById(R.id.name);
        TextInputLayout username = view.findViewById(R.id.username);
        TextInputLayout email = view.findViewById(R.id.email);
        TextInputLayout phone = view.findViewById(R.id.phone);
        TextInputLayout bio = view.findViewById(R.id.bio);
        TextInputLayout address = view.findViewById(R.id.redemption_address);
        RadioGroup modes = view.findViewById(R.id.redemption_modes);
        // modeTypes and modeLabels are read in parallel by index: modeTypes[i] is the mode and
        // modeLabels[i] labels the address input for it.
        String[] modeTypes = getResources().getStringArray(R.array.redemption_modes);
        String[] modeLabels = getResources().getStringArray(R.array.redemption_address_labels);
        // The fixed "none" button gets its own listener. The mode buttons below are created at
        // runtime.
        RadioButton none = view.findViewById(R.id.redemption_none);
        none.setOnCheckedChangeListener(new RedemptionAddressListener(this, address));
        // One radio button per mode type, tagged and labelled with that type. Each listener gets
        // the index i, which ties the button to modeTypes[i] and modeLabels[i].
        for (int i = 0; i < modeTypes.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            button.setTag(modeTypes[i]);
            button.setText(modeTypes[i]);
            button.setOnCheckedChangeListener(new RedemptionOptionListener(this, modeTypes, i, address, modeLabels));
            modes.addView(button);
        }
        // The whole redemption section is hidden when the gifts_enabled resource is false.
        view.findViewById(R.id.redemption).setVisibility(getResources().getBoolean(R.bool.gifts_enabled) ? View.VISIBLE : View.GONE);

        // Tied to the view lifecycle, so a new view receives the current user again and the form
        // is refilled.
        viewModel.user.observe(getViewLifecycleOwner(), new EditProfileUserObserver(this, location, name, username, email, phone, bio,
                none, modes, modeTypes, address, modeLabels,
                view.findViewById(R.id.facebook), view.findViewById(R.id.instagram), view.findViewById(R.id.linkedin),
                view.findViewById(R.id.snapchat), view.findViewById(R.id.tiktok), view.findViewById(R.id.twitter),
                view.findViewById(R.id.youtube)));
        viewModel.errors.observe(getViewLifecycleOwner(), new ProfileErrorObserver(location, name, username, email, phone, bio, address));
        viewModel.loadState.observe(getViewLifecycleOwner(), new LoadStateObserver(view.findViewById(R.id.loading), view.findViewById(R.id.content)));
        // The chosen option goes to AvatarChoiceListener, which starts the crop for request 203 or
        // handles removal.
        view.findViewById(R.id.photo).setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setItems(R.array.photo_options, new AvatarChoiceListener(this))
                .show());
        // Each input writes its value into the form as it is typed; save sends the form.
        watch(name, e -> new EditorCallback(this).onSuccess(new events.TextChangeEvent(name.getEditText(), e)));
        watch(username, e -> new DelegatingCallback(this, 0).accept(new widgets.TextChangeEvent(username.getEditText(), e)));
        watch(email, e -> new CallbackDispatcher(this).afterTextChanged(new textinput.TextChangeEvent(email.getEditText(), e)));
        watch(phone, e -> new DispatchAdapter(this, 0).accept(new app.text.TextChangeEvent(phone.getEditText(), e)));
        watch(bio, e -> new ViewCallback(this, 0).accept(new events.TextChangeEvent(bio.getEditText(), e)));
        watch(location, e -> new ActionDispatcher(this, 0).accept(new textwatch.TextChangeEvent(location.getEditText(), e)));
        watch(address, e -> new ViewHolderCallback(this).accept2(new binding.TextChangeEvent(address.getEditText(), e)));
        // An empty social link input stores null, which save turns into "".
        watch(view.findViewById(R.id.facebook), e -> form.facebook = text(e));
        watch(view.findViewById(R.id.instagram), e -> form.instagram = text(e));
        watch(view.findViewById(R.id.linkedin), e -> form.linkedin = text(e));
        watch(view.findViewById(R.id.snapchat), e -> form.snapchat = text(e));
        watch(view.findViewById(R.id.tiktok), e -> form.tiktok = text(e));
        watch(view.findViewById(R.id.twitter), e -> form.twitter = text(e));
        watch(view.findViewById(R.id.youtube), e -> form.youtube = text(e));
        // Save sends whatever form and the view model hold at the moment of the tap.
        view.findViewById(R.id.submit).setOnClickListener(v -> save());
    }

    /** The user has loaded into the form: show the current photo. */
    public void onProfileLoaded() {
        User user = viewModel.user.getValue();
        // The server photo is skipped while a cropped photo is pending, so a newly chosen avatar
        // is not replaced by the old one when the user reloads into the form. It is also skipped
        // before the view exists.
        if (root != null && user != null && viewModel.pendingRequest == null) {
            ((SimpleDraweeView) root.findViewById(R.id.photo)).setImageURI(user.photo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful place pick with data does anything here. A cancelled picker leaves the
        // form as it was.
        if (requestCode == 60605 && resultCode == Activity.RESULT_OK && data != null) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            ((TextInputLayout) root.findViewById(R.id.location)).getEditText().setText(place.getName());
            // The coordinates are set only from a picked place, not from typed text.
            form.latitude = place.getLatLng().latitude;
            form.longitude = place.getLatLng().longitude;
        }
        // A crop result needs both a result Intent and a content Uri in it.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Both names are fixed, so each crop reuses the same two cache files.
            File photo = new File(requireContext().getCacheDir(), "profile-photo.jpg");
            // The copy goes to a temporary file first and is renamed only once it is complete. A
            // failed copy therefore never replaces the photo that a save would upload.
            File partial = new File(requireContext().getCacheDir(), "profile-photo.jpg.tmp");
            try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                // Closed before the rename so that all bytes are written to disk. The later close
                // from try-with-resources has no further effect.
                out.close();
                if (!partial.renameTo(photo)) {
                    throw new IOException("rename failed");
                }
                // Set only after the rename succeeds. The next save uploads this file, and
                // onProfileLoaded stops showing the server photo.
                viewModel.pendingRequest = photo;
                ((SimpleDraweeView) root.findViewById(R.id.photo)).setImageURI(Uri.fromFile(photo));
            } catch (Exception e) {
                // On any failure the partial file is removed and pendingRequest keeps its earlier
                // value, null or a previous crop.
                partial.delete();
                Toast.makeText(requireContext(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Sends the form. */
    public void save() {
        // Same order as LINK_TYPES. A null entry is a link input that is empty or was never typed
        // into.
        String[] links = {form.facebook, form.instagram, form.linkedin, form.snapchat, form.tiktok, form.twitter, form.youtube};
        Map<String, jp.b0> extras = new HashMap<>();
        // putPart leaves out null values, so an unset mode or address is not sent at all. Links,
        // in contrast, are always sent.
        putPart(extras, "redemption_mode", viewModel.redemptionType);
        putPart(extras, "redemption_address", form.redemptionAddress);
        // An empty link field goes as an empty link, which removes the stored one.
        for (int i = 0; i < links.length; i++) {
            // Keys take the form "links[facebook]" through "links[youtube]". All seven are sent on
            // every save.
            putPart(extras, "links[" + LINK_TYPES[i] + "]", links[i] != null ? links[i] : "");
        }
        // Stays null when no crop is pending. A photo part is built only from a pending file,
        // named "photo" and typed image/jpeg.
        jp.w_2.c_2 photo = null;
        if (viewModel.pendingRequest != null) {
            photo = new jp.w_2.c_2(MultipartBody.Part.createFormData("photo", viewModel.pendingRequest.getName(),
                    RequestBody.create(viewModel.pendingRequest, MediaType.get("image/jpeg"))));
        }
        // The HUD cannot be cancelled by the user. It is handed to ProfileSaveCallback together
        // with the fragment.
        KProgressHUD progress = new KProgressHUD(requireActivity());
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(getString(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        // part() gives null for a null field. Coordinates go as Double.toString text, e.g. 48.85
        // becomes "48.85".
        MainApplication.serviceRegistry.get(ApiService.class).updateProfile(photo, part(form.username), part(form.bio),
                part(form.name), part(form.email), part(form.phone), part(form.location),
                part(form.latitude != null ? form.latitude.toString() : null),
                part(form.longitude != null ? form.longitude.toString() : null), extras)
                .enqueue(new ProfileSaveCallback(this, progress));
    }

    /**
     * Used by the header back button. The cast assumes the host is MainActivity.
     */
    public void close() {
        ((MainActivity) requireActivity()).goBack();
    }

    private static String text(Editable text) {
        // Null or empty text becomes null, so a cleared input reads as unset.
        return TextUtils.isEmpty(text) ? null : text.toString();
    }

    /** Hands each change of an input's text to the given consumer. */
    private static void watch(TextInputLayout layout, AfterEdit consumer) {
        // Reuses AfterTextChanged and passes on only the Editable, which each lambda reads at
        // once.
        layout.getEditText().addTextChangedListener(
                new EditClipFragment.AfterTextChanged(layout.getEditText(), event -> consumer.accept(event.editable)));
    }

    private interface AfterEdit {
        void accept(Editable text);
    }

    private static jp.b0 part(String value) {
        // A null value gives no part. Any other value is sent as text/plain.
        return value == null ? null : new jp.b0(RequestBody.create(value, MediaType.get("text/plain")));
    }

    private static void putPart(Map<String, jp.b0> parts, String key, String value) {
        // The key is added only for a non-null value.
        if (value != null) {
            parts.put(key, part(value));
        }
    }
}
