/*
 * A click handler shared by two fragments and chosen by mode. Mode 0 asks a MessagesFragment to
 * show its block confirmation, and any other mode sends a RequestVerificationFragment's
 * MainActivity back. The owner must match the fragment type its mode expects, or the cast fails on
 * click.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.MessagesFragment;
import com.smile.android.fragments.RequestVerificationFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MessagesFragment messagesFragment = (MessagesFragment) this.owner;
                messagesFragment.showBlockConfirmation();
                return;
            default:
                ((MainActivity) ((RequestVerificationFragment) this.owner).requireActivity()).goBack();
                return;
        }
    }

    public FragmentClickListener(Fragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }
}
