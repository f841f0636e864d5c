/*
 * "Phone" entry of the settings support card: opens the dialer with the support number filled in.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import widget.ClickListener;

public final class PhoneClickAction implements ClickListener {
    public final Fragment fragment;
    public final String phone;
    public final int kind;

    public PhoneClickAction(Fragment fragment, String phone, int kind) {
        this.fragment = fragment;
        this.phone = phone;
        this.kind = kind;
    }

    @Override
    public void onTermsClick() {
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
