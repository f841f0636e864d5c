/*
 * Dialog button handler for the Discover screen that cancels the dialog and then calls
 * goLive(true) on the fragment.
 */
package app.ui2;

import android.content.DialogInterface;

import com.smile.android.fragments.DiscoverFragment;

import java.util.Objects;

public final class DiscoverCancelAndRefreshListener implements DialogInterface.OnClickListener {
    public final DiscoverFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DiscoverFragment discoverFragment = this.fragment;
        Objects.requireNonNull(discoverFragment);
        // cancel runs the dialog's cancel listener, if any, as it closes, and goLive follows
        // only after that. This handler passes true, where the dismiss variant passes false.
        dialogInterface.cancel();
        discoverFragment.goLive(true);
    }

    public DiscoverCancelAndRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }
}
