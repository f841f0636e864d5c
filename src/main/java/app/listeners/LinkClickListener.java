/*
 * Tap on one of a profile's social link icons: opens the link's address outside the app.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

public final class LinkClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final User.UserLink link;
    public final int kind;

    public LinkClickListener(Fragment fragment, User.UserLink link, int kind) {
        this.fragment = fragment;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).openLink(link.url, null, true);
    }
}
