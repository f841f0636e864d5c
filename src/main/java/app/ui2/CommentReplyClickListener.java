/*
 * Handles the reply action in comment rows and a tap on clip notification rows, branching on kind.
 * Kind 0 needs a logged-in user: it fills the comments composer with "@username ", puts the cursor
 * after it, focuses the field and raises the soft keyboard. A user who is not logged in gets the
 * login_required_message toast instead. Any other kind runs the notifications fragment's click
 * handling and then opens the notification's clip through MainActivity.
 */
package app.ui2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Comment;
import com.smile.android.data.models.Notification;
import com.smile.android.fragments.CommentsFragment;
import com.smile.android.fragments.NotificationsFragment;

import java.util.Objects;

public final class CommentReplyClickListener implements View.OnClickListener {

    public final Object data;
    public final Object target;
    public final int kind;

    public CommentReplyClickListener(paging.PagedListAdapter adapter, Object data, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommentsFragment.CommentsAdapter commentsAdapter = (CommentsFragment.CommentsAdapter) this.target;
                Comment comment = (Comment) this.data;
                if (commentsAdapter.fragment.mainViewModel.isLoggedIn()) {
                    Fragment commentsFragment = commentsAdapter.fragment;
                    Objects.requireNonNull(commentsFragment);
                    // Example: username "tester" gives "@tester ", of length 8, so the selection
                    // set below puts the cursor at 8, after the trailing space, ready for typing.
                    String buildString = "@" + comment.user.username + " ";
                    // Any text already in the composer is replaced, not appended to.
                    EditText input = (EditText) commentsFragment.getView().findViewById(R.id.composer).findViewById(R.id.input);
                    input.setText(buildString);
                    input.setSelection(buildString.length());
                    input.requestFocus();
                    // The keyboard is requested only after focus moves to the input, so it opens
                    // for that field.
                    ContextCompat.getSystemService(commentsFragment.requireContext(), InputMethodManager.class).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                    return;
                }
                Toast.makeText(commentsAdapter.fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
                return;
            default:
                NotificationsFragment.NotificationsAdapter notificationsAdapter = (NotificationsFragment.NotificationsAdapter) this.target;
                Notification notification = (Notification) this.data;
                NotificationsFragment.handleNotificationClick(notificationsAdapter.fragment, notification);
                ((MainActivity) notificationsAdapter.fragment.requireActivity()).openClip(notification.clip.id, null);
                return;
        }
    }
}
