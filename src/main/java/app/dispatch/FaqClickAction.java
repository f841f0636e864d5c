/*
 * "FAQ" entry of the settings support card: opens the FAQ link in the app that handles it.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import widget.ClickListener;

public final class FaqClickAction implements ClickListener {
    public final Fragment fragment;
    public final String link;

    public FaqClickAction(Fragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onTermsClick() {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
