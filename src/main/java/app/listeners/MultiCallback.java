/*
 * Combines a chat message listener and a LiveData observer for two screens. onUserLoaded appends a
 * chat message, built from the loaded user and the text held in secondary, to the ChatEvents list,
 * then notifies the adapter of the new last row. onChanged with kind 1 toggles the name field on
 * phone login; any other kind reacts to a recording task result on RecorderActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.work.TaskResult;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.PhoneLoginActivity;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.data.models.User;

import java.io.File;
import java.util.Objects;

public final class MultiCallback implements ChatEvents.MessageListener, Observer {

    /**
     * Only onChanged reads this value; onUserLoaded always treats target as ChatEvents and
     * secondary as the message text.
     */
    public final int kind;
    public final Object target;
    public final Object secondary;

    public MultiCallback(AppCompatActivity activity, Object param, int type) {
        this.kind = type;
        this.target = activity;
        this.secondary = param;
    }

    @Override
    public final void onUserLoaded(User user) {
        String message = (String) secondary;
        ChatEvents activity = (ChatEvents) target;
        Objects.requireNonNull(activity);
        activity.chat.messages.add(new ChatEvents.ChatMessage(user, message));
        // The inserted position is the last index after the add; for example, a list that grows to
        // 5 messages notifies position 4.
        activity.adapter.notifyItemInserted(activity.chat.messages.size() - 1);
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 1:
                PhoneLoginActivity activity = (PhoneLoginActivity) target;
                TextInputLayout layout = (TextInputLayout) secondary;
                Boolean loading = (Boolean) t;
                // The name field shows only once the code was sent and the observed value (the
                // user exists) is false; otpSent is unboxed, so it must hold a value.
                layout.setVisibility(!activity.viewModel.otpSent.getValue() || loading ? View.GONE : View.VISIBLE);
                break;
            default:
                final RecorderActivity recorderActivity = (RecorderActivity) target;
                final File outputFile = (File) secondary;
                final TaskResult finalState = (TaskResult) t;
                Objects.requireNonNull(recorderActivity);
                // Success does not touch the progress dialog here; it only passes the output
                // file's absolute path to P0.
                if (finalState.state == TaskResult.TaskStatus.CANCELLED
                        || finalState.state == TaskResult.TaskStatus.FAILED) {
                    recorderActivity.progressDialog.a();
                }
                if (finalState.state == TaskResult.TaskStatus.SUCCEEDED) {
                    recorderActivity.P0(outputFile.getAbsolutePath());
                }
                break;
        }
    }

}
