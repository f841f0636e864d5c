/*
 * One class serves three roles: a listener-set event that reports a stored failure, a click
 * handler that opens an email draft from the settings screen, and a LiveData observer whose
 * behaviour kind selects. The owner and extra fields are cast to different types in each role, so
 * each instance must be built for the role it is given.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.PlayerSliderFragment;

import app.ui.LoadState;
import paging.PagedList;
import app.ui2.SettingsFragment;
import util.ListenerSet;
import widget.ClickListener;

public final class MixedObserver implements ListenerSet.Event, androidx.lifecycle.Observer, ClickListener {

    /**
     * Selects the onChanged branch only; accept and onTermsClick never read it.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public MixedObserver(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void accept(Object o) {
        // ListenerSet.Event path (kind param ignored)
        PlaybackEventListener listener = (PlaybackEventListener) o;
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        Exception e = (Exception) extra;
        listener.onFailureEvent(eventTime, e);
    }

    @Override
    public void onTermsClick() {
        // ClickListener path
        SettingsFragment fragment = (SettingsFragment) owner;
        String address = (String) extra;
        java.util.Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The mailto: prefix lets ACTION_SENDTO target mail apps, with the recipient already
        // filled in.
        intent.setData(Uri.parse("mailto:" + address));
        fragment.startActivity(intent);
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            // Kind 1 shows loadedView for LOADED and loadingView for LOADING; any other kind takes
            // the paging branch.
            case 1 -> {
                View loadedView = (View) owner;
                View loadingView = (View) extra;
                LoadState state = (LoadState) o;
                loadedView.setVisibility(state == LoadState.LOADED ? View.VISIBLE : View.GONE);
                loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
            }
            default -> {
                PlayerSliderFragment fragment = (PlayerSliderFragment) owner;
                PlayerSliderFragment.SliderState state = (PlayerSliderFragment.SliderState) extra;
                PagedList list = (PagedList) o;
                java.util.Objects.requireNonNull(fragment);
                // A pending position above zero seeks the player after the new list is submitted;
                // zero or less skips the seek.
                state.pages.submitList(list);
                int position = fragment.pendingSeek.position;
                if (position > 0) {
                    fragment.player.setCurrentItem(position, false);
                }
            }
        }
    }
}
