/*
 * Header back button of the search screen: goes back one step in MainActivity's navigation.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.android.activities.MainActivity;

public final class FragmentHeaderClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentHeaderClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }
}
