/*
 * Button on a list row, by kind. Kind 1 follows the user of a followers/following row: the row is
 * updated at once (its follow button hides) and the request is sent. Any other kind asks before
 * deleting one's own chat message, leaving the request to DeleteMessageDialogListener.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.Message;
import com.smile.android.data.models.User;
import com.smile.android.fragments.MessagesFragment;

import app.api.ApiService;
import app.ui2.DeleteMessageDialogListener;

import jp.d0;

public final class ItemButtonListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int kind;

    public ItemButtonListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                follow((RecyclerView.Adapter) adapter, (User) item);
                break;
            default:
                MessagesFragment fragment = (MessagesFragment) FragmentManager.findFragment(view);
                new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setMessage(R.string.confirmation_delete_message)
                        .setNegativeButton(R.string.cancel_button, DismissDialogListener.INSTANCE)
                        .setPositiveButton(R.string.yes_button, new DeleteMessageDialogListener(fragment, (Message) item))
                        .show();
                break;
        }
    }

    /**
     * Marks the user followed in the list before the request is sent, so the row's follow button
     * hides at once; a refused or failed request undoes the mark.
     */
    static void follow(RecyclerView.Adapter adapter, User user) {
        MainApplication.serviceRegistry.create(ApiService.class).followUser(user.id).enqueue(new oq.d_2<d0>() {
            @Override
            public void i(oq.b_2<d0> call, oq.a0_2<d0> response) {
                if (!response.a()) {
                    d(call, null);
                }
            }

            @Override
            public void d(oq.b_2<d0> call, Throwable t) {
                user.followersCount--;
                user.followed(false);
                adapter.notifyDataSetChanged();
            }
        });
        user.followersCount++;
        user.followed(true);
        adapter.notifyDataSetChanged();
    }
}
