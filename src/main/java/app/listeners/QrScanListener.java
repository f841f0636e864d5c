/*
 * Handles three taps by kind. Kind 0 is the "scan" button of the profile QR sheet: it collapses
 * the sheet and opens the QR scanner. Kind 1 follows the user of a suggestions row. Any other kind
 * opens the profile of a user search result.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

public final class QrScanListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int kind;

    public QrScanListener(Object target, Object extra, int kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((BottomSheetBehavior) extra).setState(BottomSheetBehavior.STATE_COLLAPSED);
                ((MainActivity) target).openQrScanner();
                break;
            case 1:
                ItemButtonListener.follow((RecyclerView.Adapter) target, (User) extra);
                break;
            default:
                ((MainActivity) FragmentManager.findFragment(view).requireActivity()).openUserProfile(((User) extra).id);
                break;
        }
    }
}
