/*
 * Dialog button handler for the Discover screen that dismisses the dialog and then calls
 * goLive(false) on the fragment.
 */
package app.ui2;

import android.content.DialogInterface;

import com.smile.android.fragments.DiscoverFragment;

import java.util.Objects;

public final class DiscoverDismissAndRefreshListener implements DialogInterface.OnClickListener {
    public final DiscoverFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DiscoverFragment discoverFragment = this.fragment;
        Objects.requireNonNull(discoverFragment);
        // dismiss closes the dialog without running a cancel listener, unlike the cancel variant,
        // which also passes true instead of false to goLive.
        dialogInterface.dismiss();
        discoverFragment.goLive(false);
    }

    public DiscoverDismissAndRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }
}
