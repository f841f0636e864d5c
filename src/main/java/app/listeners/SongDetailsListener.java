/*
 * Handles two taps by kind. Kind 1 is the "details" button of a song grid's header: it shows the
 * song's details text in a dialog. Any other kind selects a gift item in the live stream's gift
 * sheet: the item becomes the only one chosen, with a quantity of one, and the amount shows its
 * price.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.smile.android.R;
import com.smile.android.data.models.Item;
import com.smile.android.data.models.Song;

import app.ui2.GiftBottomSheetFragment;

public final class SongDetailsListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public SongDetailsListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                Fragment fragment = (Fragment) target;
                Song song = (Song) item;
                new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(song.title)
                        .setMessage(song.details)
                        .setPositiveButton(R.string.ok_button, DismissDialogListener.INSTANCE)
                        .show();
                break;
            default:
                GiftBottomSheetFragment sheet = (GiftBottomSheetFragment) FragmentManager.findFragment(view);
                Item gift = (Item) item;
                sheet.viewModel.countsByItem.clear();
                sheet.viewModel.countsByItem.put(gift.id, 1);
                sheet.selectedItem = gift;
                sheet.viewModel.selectedAmount.setValue(gift.price);
                break;
        }
    }
}
