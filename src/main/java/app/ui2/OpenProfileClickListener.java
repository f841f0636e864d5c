/*
 * Handles a tap on a user's name or avatar in either of two list adapters, picked by kind: 0
 * treats target as a comments adapter and data as a Comment, and any other value treats them as a
 * notifications adapter and a Notification. Both paths end by asking the hosting MainActivity to
 * open that user's profile by id.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Comment;
import com.smile.android.data.models.Notification;
import com.smile.android.fragments.CommentsFragment;
import com.smile.android.fragments.NotificationsFragment;

public final class OpenProfileClickListener implements View.OnClickListener {

    public final Object data;
    public final Object target;
    /**
     * Picks the branch in onClick, so it must match the types passed as adapter and data, or the
     * casts there throw ClassCastException.
     */
    public final int kind;

    public OpenProfileClickListener(paging.PagedListAdapter adapter, Object data, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommentsFragment.CommentsAdapter commentsAdapter = (CommentsFragment.CommentsAdapter) this.target;
                ((MainActivity) commentsAdapter.fragment.requireActivity()).openProfile(((Comment) this.data).user.id);
                return;
            default:
                NotificationsFragment.NotificationsAdapter notificationsAdapter = (NotificationsFragment.NotificationsAdapter) this.target;
                Notification notification = (Notification) this.data;
                NotificationsFragment.handleNotificationClick(notificationsAdapter.fragment, notification);
                ((MainActivity) notificationsAdapter.fragment.requireActivity()).openProfile(notification.user.id);
                return;
        }
    }
}
