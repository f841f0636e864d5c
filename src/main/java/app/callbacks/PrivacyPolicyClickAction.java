/*
 * "Privacy policy" entry of the settings legal card: opens the link_privacy_policy link in the app
 * that handles it, as the terms entry does for its link.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.smile.android.R;

import widget.ClickListener;

public final class PrivacyPolicyClickAction implements ClickListener {
    public final Fragment fragment;

    public PrivacyPolicyClickAction(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTermsClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(fragment.getString(R.string.link_privacy_policy)));
        fragment.startActivity(intent);
    }
}
