/*
 * Dialog button handler that dismisses the dialog, then asks the server to delete one message. It
 * sends the fragment's threadId and the message id, and routes the reply to MessagesSendCallback.
 * Both the fragment and the message are fixed when the listener is built, so the message to delete
 * is the one chosen when the dialog was opened.
 */
package app.ui2;

import android.content.DialogInterface;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Message;
import com.smile.android.fragments.MessagesFragment;
import com.smile.android.fragments.MessagesSendCallback;

import java.util.Objects;

import app.api.ApiService;
import network.ApiCall;

public final class DeleteMessageDialogListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;
    public final Message message;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
		MessagesFragment messagesFragment = this.fragment;
		Message message = this.message;
		// Fails fast before the dialog is dismissed or a request is made.
		Objects.requireNonNull(messagesFragment);
		dialog.dismiss();
		ApiCall call = MainApplication.serviceRegistry.create(ApiService.class).deleteMessage(messagesFragment.threadId, message.id);
		call.enqueue(new MessagesSendCallback(messagesFragment));
    }

    public DeleteMessageDialogListener(MessagesFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }
}
