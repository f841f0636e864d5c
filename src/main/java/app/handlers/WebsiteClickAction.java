/*
 * "Website" entry of the settings support card: opens the support website in the app that handles
 * its link.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import widget.ClickListener;

public final class WebsiteClickAction implements ClickListener {
    public final Fragment fragment;
    public final String website;

    public WebsiteClickAction(Fragment fragment, String website) {
        this.fragment = fragment;
        this.website = website;
    }

    @Override
    public void onTermsClick() {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
    }
}
