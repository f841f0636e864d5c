/*
 * One owner object drives five entry points, and each casts it to a different type. They are a
 * listener-set event for seek start, a text-change handler for the profile editor, a terms-of-use
 * link click, a QR scan handler and a LiveData observer for a count badge. Which methods are valid
 * depends on what owner is, so each instance should be used only through the entry point it was
 * built for.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.ScanQrFragment;

import binding.TextChangeEvent;
import events.ProgressListener;
import app.drm.MultiTaskRunnable;
import scanner.ScanResult;
import app.ui2.SettingsFragment;
import util.ListenerSet;
import widget.ClickListener;

public final class ViewHolderCallback implements ListenerSet.Event, androidx.lifecycle.Observer, ClickListener, ProgressListener,
        com.budiyev.android.codescanner.DecodeCallback {

    /**
     * An EventTime, EditProfileFragment, SettingsFragment, ScanQrFragment or TextView, depending
     * on the entry point.
     */
    public final Object owner;

    public ViewHolderCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        // ListenerSet.Event path
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        ((PlaybackEventListener) o).onSeekStartedEvent(eventTime);
    }

    @Override
    public void accept2(Object o) {
        // ProgressListener path: text change event
        TextChangeEvent event = (TextChangeEvent) o;
        EditProfileFragment fragment = (EditProfileFragment) owner;
        java.util.Objects.requireNonNull(fragment);
        Editable editable = event.editable;
        // A null Editable stores null in the form rather than an empty string.
        fragment.form.redemptionAddress = (editable != null ? editable.toString() : null);
    }

    @Override
    public void onTermsClick() {
        // ClickListener path
        SettingsFragment fragment = (SettingsFragment) owner;
        java.util.Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The terms link comes from a string resource and opens in whatever app handles
        // ACTION_VIEW for it.
        intent.setData(Uri.parse(fragment.getString(R.string.link_terms_of_use)));
        fragment.startActivity(intent);
    }

    public void onScanned(ScanResult result) {
        // Accepts only links to the app's own server host
        ScanQrFragment fragment = (ScanQrFragment) owner;
        java.util.Objects.requireNonNull(fragment);
        String value = result.value;
        // handled starts as the URL check, is then reset to false, and is set again only when the
        // hosts match. An invalid URL, or one for another host, reaches the error path.
        final boolean isValidUrl = URLUtil.isValidUrl(value);
        boolean handled = isValidUrl;
        if (isValidUrl) {
            final Uri serverUri = Uri.parse(fragment.getString(R.string.server_url));
            Uri scannedUri = Uri.parse(value);
            handled = false;
            boolean sameHost = TextUtils.equals(serverUri.getHost(), scannedUri.getHost());
            if (sameHost) {
                // Opening the link is posted to the main handler rather than run inline.
                fragment.mainHandler.post(new MultiTaskRunnable(fragment, scannedUri, 2));
                handled = true;
            }
        }
        if (!handled) {
            Context context = fragment.requireContext();
            Toast.makeText(context, R.string.message_qr_invalid, Toast.LENGTH_SHORT).show();
            // The preview restarts so the user can scan again after a rejected code.
            fragment.codeScanner.startPreview();
        }
    }

    @Override
    public void onChanged(Object o) {
        // androidx.lifecycle.Observer path
        TextView textView = (TextView) owner;
        Integer count = (Integer) o;
        // Counts are capped at 99: a count of 150 shows 99+, while 0 or a negative count hides the
        // view.
        int min = Math.min(count, 99);
        int visibility;
        if (min > 0) {
            String string;
            if (count > min) {
                string = min + "+";
            } else {
                string = String.valueOf(min);
            }
            textView.setText(string);
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        textView.setVisibility(visibility);
    }
}
