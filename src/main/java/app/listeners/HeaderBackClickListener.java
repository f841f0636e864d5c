/*
 * Header back button of a screen hosted by MainActivity: goes back one step in its navigation.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.android.activities.MainActivity;

public final class HeaderBackClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public HeaderBackClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }
}
