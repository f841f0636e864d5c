/*
 * Plays three roles, chosen by which interface is called. As an observer its target is a paged-list
 * adapter, and each emitted PagedList is submitted to it. As the "disable account" action of the
 * settings list its target is the SettingsFragment, and it asks for confirmation before
 * DeleteProfileConfirmListener deletes the profile. As the song picker's query consumer its target
 * is the SongPickerActivity, whose query it sets.
 */
package playback;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.smile.android.R;

import app.ui2.DeleteProfileConfirmListener;
import app.ui2.DialogCancelListener;
import app.ui2.SettingsFragment;
import widget.ClickListener;

public final class ListSubmitObserver implements Observer<Object>, ClickListener, oj.a_2.Consumer {
    public final Object target;

    public ListSubmitObserver(Object target) {
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object list) {
        ((PagedListAdapter<Object, ?>) target).submitList((PagedList<Object>) list);
    }

    @Override
    public void onTermsClick() {
        SettingsFragment fragment = (SettingsFragment) target;
        new MaterialAlertDialogBuilder(fragment.requireContext())
                .setMessage(R.string.confirmation_disable_account)
                .setNegativeButton(R.string.cancel_button, DialogCancelListener.INSTANCE)
                .setPositiveButton(R.string.yes_button, new DeleteProfileConfirmListener(fragment))
                .show();
    }

    /**
     * As the song picker's query consumer its target is the SongPickerActivity, and each settled
     * query text becomes the view model's query.
     */
    @Override
    public void accept(Object query) {
        ((com.smile.android.activities.SongPickerActivity) target).viewModel.query.postValue(query == null ? null : query.toString());
    }
}
