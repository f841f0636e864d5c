/*
 * Handles five toolbar or header clicks by mode, casting target to a NavController,
 * DiscoverFragment, EditClipFragment, ClipFragment or ProfileFragment, in that order. Mode 1 asks
 * about live stream privacy in a three-button dialog. Mode 2 launches a place search for the clip.
 * The default mode pops up a profile menu whose item clicks go to ActionDispatcher.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.smile.android.R;
import com.smile.android.data.models.User;
import com.smile.android.fragments.DiscoverFragment;
import com.smile.android.fragments.EditClipFragment;
import com.smile.android.fragments.ProfileFragment;

import java.util.Arrays;
import java.util.List;

import app.listeners2.ActionDispatcher;
import app.ui2.ClipFragment;
import app.ui2.DialogCancelListener;
import app.ui2.DiscoverCancelAndRefreshListener;
import app.ui2.DiscoverDismissAndRefreshListener;

public final class ToolbarClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ToolbarClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> ((NavController) target).navigate(new ActionOnlyNavDirections(R.id.action_show_discover));
            case 1 -> {
                DiscoverFragment fragment = (DiscoverFragment) target;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity());
                builder.setTitle(R.string.live_stream_privacy_title);
                builder.setMessage(R.string.live_stream_privacy_message);
                // The neutral button only closes the dialog. The negative and positive buttons
                // both go live from the discover fragment, for followers only or for everyone, one
                // by cancelling the dialog and the other by dismissing it.
                builder.setNeutralButton(R.string.live_stream_privacy_neutral, DialogCancelListener.INSTANCE);
                builder.setNegativeButton(R.string.live_stream_privacy_negative, new DiscoverCancelAndRefreshListener(fragment))
                        .setPositiveButton(R.string.live_stream_privacy_positive, new DiscoverDismissAndRefreshListener(fragment))
                        .show();
            }
            case 2 -> {
                EditClipFragment fragment = (EditClipFragment) target;
                // Only the ID, name and coordinates of the chosen place are requested.
                List<Place.Field> fields = Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG});
                // Results are limited to establishments and arrive in the fragment's
                // onActivityResult under request code 60605.
                fragment.startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                        .setTypeFilter(TypeFilter.ESTABLISHMENT).build(fragment.requireContext()), 60605);
            }
            case 3 -> ((ClipFragment) target).openProfile();
            default -> {
                ProfileFragment fragment = (ProfileFragment) target;
                User user = fragment.profileViewModel.user.getValue();
                // The menu depends on whose profile it is. An own, verified profile gives the
                // verified menu and an own, unverified one the plain signed-in menu. Another user,
                // or a user not yet loaded (null), gives the guest menu.
                int menuRes = user != null && user.me
                        ? user.verified ? R.menu.auth_profile_menu_verified : R.menu.auth_profile_menu
                        : R.menu.guest_profile_menu;
                PopupMenu menu = new PopupMenu(fragment.requireContext(), view);
                menu.getMenuInflater().inflate(menuRes, menu.getMenu());
                // ActionDispatcher receives the fragment and the value 7 and handles the clicks on
                // the inflated menu items.
                menu.setOnMenuItemClickListener(new ActionDispatcher(fragment, 7));
                menu.show();
            }
        }
    }
}
