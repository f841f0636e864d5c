/*
 * In the event role it forwards an event time and a key string to onDrmKeysEvent. In the observer
 * role it toggles two views according to a LoadState.
 */
package app.dispatch;

import android.view.View;

import com.smile.android.fragments.EditClipFragment;

import app.ui.LoadState;
import util.ListenerSet;

public final class LoadStateObserver implements ListenerSet.Event, androidx.lifecycle.Observer {

    public final Object loadingView;
    public final Object loadedView;

    public LoadStateObserver(Object loadingView, Object loadedView) {
        this.loadingView = loadingView;
        this.loadedView = loadedView;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        // In this role the fields named loadingView and loadedView hold the event time and the key
        // string, not views.
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) loadingView;
        String keys = (String) loadedView;
        listener.onDrmKeysEvent(eventTime, keys);
    }

    @Override
    public void onChanged(Object o) {
        // loadingView is View, loadedView is View
        View loading = (View) loadingView;
        View loaded = (View) loadedView;
        LoadState state = (LoadState) o;
        loading.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        // Each view is visible for exactly one state, so any third state hides both.
        loaded.setVisibility(state == LoadState.LOADED ? View.VISIBLE : View.GONE);
    }
}
