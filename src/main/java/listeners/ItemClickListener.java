/*
 * Tap on a conversation row: opens the chat thread, titled with the other user's @username.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Thread;

import app.navigation.ActionShowMessages;

public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Thread thread;
    public final int kind;

    public ItemClickListener(Object adapter, Thread thread, int kind) {
        this.adapter = adapter;
        this.thread = thread;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Both lookups throw IllegalStateException if the clicked view is not inside a fragment or
        // that fragment has no activity, so this listener only works on rows shown in a
        // MainActivity fragment.
        MainActivity activity = (MainActivity) FragmentManager.findFragment(view).requireActivity();
        // The title is the username with @ in front, so username ann gives "@ann"; a thread whose
        // user is null throws NullPointerException here.
        activity.getNavController().navigate(new ActionShowMessages("@" + thread.user.username, thread.id));
    }
}
