/*
 * Tap on a user in a list row: opens that user's profile. Kind 1 holds the row's User (followers
 * and following), any other kind a chat Message whose author is opened.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Message;
import com.smile.android.data.models.User;

public final class ProfileClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int kind;

    public ProfileClickListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        User user = kind == 1 ? (User) item : ((Message) item).user;
        ((MainActivity) FragmentManager.findFragment(view).requireActivity()).openUserProfile(user.id);
    }
}
