/*
 * Serves a player result, a chat join event and LiveData observations through one object that
 * holds a target and a kind number, casting target per method. Observed values either feed a
 * PagedList to the suggestions adapter, or hide or show a TextInputLayout. Other kinds show a view
 * while loading, or set a new search query and reload the user search source.
 */
package playback;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;
import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.SuggestionsActivity;
import com.smile.android.data.models.User;

import app.ui.LoadState;
import app.ui2.UserSearchFragment;

import app.paging.UserQuerySource;
import paging.DataSource;
import paging.PagedList;
import paging.PagedListAdapter;
import util.Listeners;

public final class ChangeCallback implements Listeners.Event, ChatEvents.MessageListener,
        androidx.lifecycle.Observer {
    /**
     * Read only by onChanged: 2, 3 and 4 pick their own cases, and any other value runs the user
     * search case.
     */
    public final int kind;

    public final Object target;

    public ChangeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onResult(Object item) {
        PlaybackInfo playbackInfo = (PlaybackInfo) target;
        ((Player.EventListener) item).w(playbackInfo.n);
    }

    @Override
    public void onUserJoined(User user) {
        ChatEvents activity = (ChatEvents) target;
        // The message is appended and then announced at index size - 1, so the adapter inserts
        // exactly the new row; for example, with 4 messages already present it becomes index 4.
        ChatEvents.ChatMessage message = new ChatEvents.ChatMessage(user, activity.getString(R.string.live_stream_user_joined));
        activity.chat.messages.add(message);
        activity.adapter.notifyItemInserted(activity.chat.messages.size() - 1);
        activity.viewers.add(user);
        // A user is hidden when the activity hides everyone or the user is blocking; every joined
        // user is first added to viewers either way.
        if (activity.hideAll || user.blocking) {
            activity.hiddenUsers.add(user);
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: {
                PagedListAdapter adapter = (SuggestionsActivity.SuggestionsAdapter) target;
                PagedList list = (PagedList) value;
                adapter.a.f(list);
                break;
            }
            case 3: {
                LinearLayout layout = (TextInputLayout) target;
                String text = (String) value;
                // Null or empty text hides the layout, and any other text shows it.
                layout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                break;
            }
            case 4: {
                View view = (View) target;
                LoadState state = (LoadState) value;
                // Only LoadState.LOADING shows the view; every other state, including null, hides
                // it.
                view.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
                break;
            }
            default: {
                UserSearchFragment fragment = (UserSearchFragment) target;
                String query = (String) value;
                UserQuerySource.Factory factory = fragment.viewModel.userSource;
                // The query is stored on the factory first, and then the current source, if any,
                // is reloaded.
                factory.query = query;
                DataSource source = factory.source.getValue();
                if (source != null) {
                    source.b.a();
                }
            }
        }
    }
}
