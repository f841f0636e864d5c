/*
 * Sends the text typed into a chat input as a message when clicked, only for a logged-in user, and
 * then clears the input.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.smile.android.R;
import com.smile.android.activities.ChatEvents;
import com.smile.android.data.models.User;

import java.util.Objects;

public final class CommentSendListener implements View.OnClickListener {

    public final EditText input;
    public final User user;
    public final ChatEvents activity;

    public CommentSendListener(ChatEvents activity, User user, EditText input) {
        this.activity = activity;
        this.user = user;
        this.input = input;
    }

    @Override
    public final void onClick(View clickedView) {
        ChatEvents chatActivity = activity;
        User currentUser = user;
        EditText messageInput = input;
        Objects.requireNonNull(chatActivity);
        // A null user means nobody is logged in; a toast is shown and the input is left unchanged.
        if (currentUser == null) {
            Toast.makeText(chatActivity, R.string.login_required_message, Toast.LENGTH_SHORT).show();
        } else {
            Editable message = messageInput.getText();
            // Empty or null text is ignored silently, so tapping send on a blank field does
            // nothing.
            if (!TextUtils.isEmpty(message)) {
                chatActivity.sendMessage(message.toString());
                // The input is cleared only after sendMessage returns, so the text has already
                // been read before it is wiped.
                messageInput.setText(null);
            }
        }
    }

}
