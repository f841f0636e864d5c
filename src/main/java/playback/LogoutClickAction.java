/*
 * "Logout" entry of the settings account card: logs the user out through MainActivity.
 */
package playback;

import androidx.fragment.app.Fragment;

import com.smile.android.activities.MainActivity;

import widget.ClickListener;

public final class LogoutClickAction implements ClickListener {
    public final Fragment fragment;
    public final int kind;

    public LogoutClickAction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTermsClick() {
        ((MainActivity) fragment.requireActivity()).logout();
    }
}
