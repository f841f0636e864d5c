/*
 * Edits one of the user's own clips. The "clip" argument is its id: GET clips/{id}
 * (EditClipLoadCallback) fills the view model, ClipFieldsObserver copies it into the form, and the
 * form's listeners write every change back into the view model. Save (ClipSubmitListener) sends
 * PUT clips/{id}; field errors from a 422 reply come back through showErrors and ClipErrorObserver.
 * The location is picked with Places (ToolbarClickListener kind 2, request 60605): the result fills
 * its name and the coordinates.
 */
package com.smile.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.api.ApiService;
import app.listeners.KindedCallback;
import app.listeners.ToolbarClickListener;
import app.wiring.FragmentCallback;
import app.dispatch.LoadStateObserver;
import app.ui.LoadState;
import app.ui2.ClipErrorObserver;
import app.ui2.ClipFieldsObserver;
import app.ui2.ClipFirstFlagListener;
import app.ui2.ClipSecondFlagListener;
import app.ui2.ClipSubmitListener;
import app.ui2.ClipThirdFlagListener;

/**
 * Edit state lives in EditClipViewModel rather than in the fragment. A recreated fragment gets the
 * same view model back, so the loaded clip and the edits made so far are kept.
 */
public class EditClipFragment extends Fragment {

    public static final int DEFAULT_REQUEST = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAGS = 0;

    public int clipId;
    public EditClipViewModel viewModel;

    /** Shows the field errors of a 422 reply: {"errors": {"field": ["message", ...]}}. */
    public static void showErrors(EditClipFragment fragment, JSONObject json) {
        // The map goes into the view model so that ClipErrorObserver displays it. setValue must be
        // called on the main thread.
        fragment.viewModel.errors.setValue(firstErrors(json));
    }

    /** The first message for each field of a 422 reply's errors object. */
    public static Map<String, String> firstErrors(JSONObject json) {
        // Builds a field-to-message map from the reply. A reply with no "errors" object gives an
        // empty map.
        Map<String, String> errors = new HashMap<>();
        JSONObject fields = json.optJSONObject("errors");
        if (fields != null) {
            // Each key of the errors object is one field. Its value may be an array of messages or
            // a single string.
            Iterator<String> keys = fields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray messages = fields.optJSONArray(key);
                // An array gives its first message, and an empty array gives "". Any other value
                // is taken as a string. For example, {"errors":{"description":["too
                // long","bad"],"duet":"invalid"}} gives {description=too long, duet=invalid}.
                errors.put(key, messages != null ? messages.optString(0) : fields.optString(key));
            }
        }
        return errors;
    }

    /**
     * The LiveData fields are observed by the view. The plain fields hold the values that the form
     * listeners write.
     */
    public static class EditClipViewModel extends ViewModel {
        public final MutableLiveData<Clip> clip = new MutableLiveData<>();
        /**
         * Starts IDLE and becomes LOADING while the clip is fetched. LoadStateObserver switches
         * between the loading and content views on it.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
        public final MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
        public final MutableLiveData<String> ctaLabel = new MutableLiveData<>();
        public final MutableLiveData<User> user = new MutableLiveData<>();
        /**
         * Set by the description watcher through FragmentCallback.
         */
        public String description;
        /**
         * One entry of R.array.language_codes, taken by spinner position.
         */
        public String language;
        public boolean isPrivate;
        public boolean comments;
        public boolean duet;
        public String ctaLink;
        /**
         * The location text, or null when the field is empty.
         */
        public String location;
        /**
         * Set, together with longitude, from a place picked in onActivityResult.
         */
        public Double latitude;
        public Double longitude;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when the "clip" key is absent. requireArguments throws when the fragment
        // has no arguments at all.
        clipId = requireArguments().getInt("clip");
        viewModel = new ViewModelProvider(this).get(EditClipViewModel.class);
        // Fetches only while the view model holds no clip. After a configuration change, the
        // loaded clip and the edits are reused instead of being reloaded.
        if (viewModel.clip.getValue() == null) {
            // Set before the request goes out, so the loading view shows until the state is
            // changed again.
            viewModel.loadState.setValue(LoadState.LOADING);
            MainApplication.serviceRegistry.get(ApiService.class).getClip(clipId).enqueue(new EditClipLoadCallback(this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_clip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.edit_clip_label);
        // The cast assumes the host activity is MainActivity, whose goBack does the navigation.
        view.findViewById(R.id.header_back).setOnClickListener(v -> ((MainActivity) requireActivity()).goBack());
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        TextInputLayout description = view.findViewById(R.id.description);
        TextInputLayout location = view.findViewById(R.id.location);
        TextInputLayout ctaLink = view.findViewById(R.id.cta_link);
        SwitchMaterial isPrivate = view.findViewById(R.id._private);
        SwitchMaterial comments = view.findViewById(R.id.comments);
        SwitchMaterial duet = view.findViewById(R.id.duet);
        Spinner language = view.findViewById(R.id.language);
        Spinner ctaLabel = view.findViewById(R.id.cta_label);
        // The same lists fill the spinners and are handed to the observer and the selection
        // listeners. A spinner position therefore maps straight to a stored value, e.g. position 2
        // gives languages.get(2).
        List<String> languages = Arrays.asList(getResources().getStringArray(R.array.language_codes));
        List<String> ctaLabels = Arrays.asList(getResources().getStringArray(R.array.cta_labels));
        // The adapters are attached before the clip observer is registered, so positions it
        // selects refer to these items.
        language.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, languages));
        ctaLabel.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, ctaLabels));

        // Tied to the view lifecycle, so the observers are dropped with the view. A new view
        // receives the current clip again and refills the form.
        viewModel.clip.observe(getViewLifecycleOwner(), new ClipFieldsObserver(this, location, description, language, languages,
                isPrivate, comments, duet, ctaLabel, ctaLabels, ctaLink));
        viewModel.errors.observe(getViewLifecycleOwner(), new ClipErrorObserver(description, isPrivate, comments, duet, ctaLink, location));
        viewModel.loadState.observe(getViewLifecycleOwner(), new LoadStateObserver(view.findViewById(R.id.loading), view.findViewById(R.id.content)));

        // Filling the form from code also fires these listeners, as setText, setChecked and
        // setSelection do. The loaded values are then written back into the view model.
        isPrivate.setOnCheckedChangeListener(new ClipFirstFlagListener(this));
        comments.setOnCheckedChangeListener(new ClipSecondFlagListener(this));
        duet.setOnCheckedChangeListener(new ClipThirdFlagListener(this));
        description.getEditText().addTextChangedListener(new AfterTextChanged(description.getEditText(),
                event -> new FragmentCallback(this, 0).onTextChanged(new editing.TextChangeEvent(event.view, event.editable))));
        ctaLink.getEditText().addTextChangedListener(new AfterTextChanged(ctaLink.getEditText(),
                event -> new KindedCallback(this, 0).accept(new textwatch.TextChangeEvent(event.view, event.editable))));
        // An empty field stores null rather than "". Typing over the field does not touch latitude
        // or longitude.
        location.getEditText().addTextChangedListener(new AfterTextChanged(location.getEditText(),
                event -> viewModel.location = event.editable.length() > 0 ? event.editable.toString() : null));
        // A tap on the location field opens the place picker, whose result comes back in
        // onActivityResult with request 60605.
        location.getEditText().setOnClickListener(new ToolbarClickListener(this, 2));
        language.setOnItemSelectedListener(new Selection(position -> viewModel.language = languages.get(position)));
        // The label goes through LiveData, unlike the language, so its observers see each change.
        ctaLabel.setOnItemSelectedListener(new Selection(position -> viewModel.ctaLabel.setValue(ctaLabels.get(position))));
        view.findViewById(R.id.submit).setOnClickListener(new ClipSubmitListener(this, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing Intent leaves everything
        // unchanged.
        if (requestCode == 60605 && resultCode == Activity.RESULT_OK && data != null) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            ((TextInputLayout) requireView().findViewById(R.id.location)).getEditText().setText(place.getName());
            // The coordinates are set only here, from the picked place.
            viewModel.latitude = place.getLatLng().latitude;
            viewModel.longitude = place.getLatLng().longitude;
        }
    }

    /** Hands each change of a field's text, as a TextChangeEvent, to a consumer. */
    public static class AfterTextChanged implements TextWatcher {
        /**
         * Receives the field and its text after each change.
         */
        public interface Consumer {
            void accept(textinput.TextChangeEvent event);
        }

        /**
         * Kept so that each event names the field it came from.
         */
        public final TextView view;
        public final Consumer consumer;

        public AfterTextChanged(TextView view, Consumer consumer) {
            this.view = view;
            this.consumer = consumer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only this callback forwards, once per edit, including edits made by setText. The
            // Editable is the live text, so a consumer that keeps it must copy it with toString.
            consumer.accept(new textinput.TextChangeEvent(view, s));
        }
    }

    /** Hands the selected position of a spinner to a setter. */
    public static class Selection implements AdapterView.OnItemSelectedListener {
        public interface Setter {
            void set(int position);
        }

        public final Setter setter;

        /**
         * Wraps a setter so that each spinner needs only a lambda.
         */
        public Selection(Setter setter) {
            this.setter = setter;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A clip without a language or label selects -1 (no item).
            if (position >= 0) {
                setter.set(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
