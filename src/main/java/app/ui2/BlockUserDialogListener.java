/*
 * Dialog button handler that dismisses the dialog, then flips the blocking state of the thread's
 * user. It calls unblockUser when the user's blocking flag is set and blockUser otherwise, passes
 * the user's id, and routes the reply to MessagesLoadCallback.
 */
package app.ui2;

import android.content.DialogInterface;

import com.smile.android.MainApplication;
import com.smile.android.fragments.MessagesFragment;

import java.util.Objects;

import app.api.ApiService;
import network.ApiCall;

public final class BlockUserDialogListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessagesFragment messagesFragment = this.fragment;
        // Fails fast with NullPointerException before the dialog is dismissed or any request is
        // made.
        Objects.requireNonNull(messagesFragment);
        dialog.dismiss();

        com.smile.android.data.models.Thread thread = messagesFragment.viewModel.thread.getValue();
        ApiService apiService = MainApplication.serviceRegistry.create(ApiService.class);
        // The block or unblock choice is made from the thread held in the view model when the
        // button is pressed.
        ApiCall call = thread.user.blocking ? apiService.unblockUser(thread.user.id) : apiService.blockUser(thread.user.id);
        call.enqueue(new MessagesLoadCallback(messagesFragment));
    }

    public BlockUserDialogListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }
}
