/*
 * Wraps one target object and answers two callbacks with it. A text change writes the edited text
 * into an EditProfileFragment's form name, and a result hands one PlaybackInfo field to a
 * Player.EventListener.
 */
package playback;

import android.text.Editable;

import com.smile.android.fragments.EditProfileFragment;

import callbacks.ProgressListener;
import events.TextChangeEvent;
import search.UserAdapter;
import util.Listeners;

public final class EditorCallback implements Listeners.Event, UserAdapter.UserListener,
        ProgressListener  {
    /**
     * Each method casts this to its own type, so it must be an EditProfileFragment for onSuccess
     * and a PlaybackInfo for onResult, or a ClassCastException is thrown.
     */
    public final Object target;

    public EditorCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object value) {
        EditProfileFragment fragment = (EditProfileFragment) target;
        TextChangeEvent event = (TextChangeEvent) value;
        Editable editable = event.editable;
        // A null Editable stores null as the name.
        fragment.form.name = editable != null ? editable.toString() : null;
    }

    @Override
    public void onResult(Object item) {
        PlaybackInfo playbackInfo = (PlaybackInfo) target;
        ((Player.EventListener) item).K(playbackInfo.f);
    }
}
