/*
 * Serves as one click listener for two fragments, and the type fixed at construction picks which
 * picker to launch. Type 0 treats the target as EditProfileFragment and opens the Places
 * autocomplete overlay limited to cities. Any other type treats it as RequestVerificationFragment
 * and opens a file picker for PDF and image files. Both start an activity for result, so the pick
 * returns to the fragment's onActivityResult under the request code given here.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.RequestVerificationFragment;

import a0.FilePicker;

import java.util.Arrays;
import java.util.List;

public final class PlaceOrDocumentPickClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object and cast in onClick, so a fragment that doesn't match the type throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public PlaceOrDocumentPickClickListener(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    Fragment fragment = (EditProfileFragment) this.target;
                    // The autocomplete result carries only the place ID, name and coordinates.
                    List<Place.Field> fields = Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG});
                    fragment.startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setTypeFilter(TypeFilter.CITIES).build(fragment.requireContext()), 60605);
                    return;
                }
            default:
                {
                    Fragment fragment = (RequestVerificationFragment) this.target;
                    String[] mimeTypes = {"application/pdf", "image/png", "image/jpeg", "image/jpg"};
                    fragment.startActivityForResult(FilePicker.createPickIntent(fragment.requireContext(), mimeTypes), 60604);
                    return;
                }
        }
    }
}
