/*
 * Base of the live-stream screen: holds the chat (messages shown in a list through adapter), the
 * viewers, the users active in the chat and the users whose messages are hidden. A MessageListener
 * receives a user once it is known, for the event it was asked for (joined, left, loaded, sent a
 * message). Selecting a user in the chat opens their profile sheet, where the host may moderate.
 */
package com.smile.android.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.listeners.ActionClickListener2;
import app.listeners.DeleteConfirmClickListener;
import app.ui2.UserProfileBottomSheet;

public abstract class ChatEvents extends AppCompatActivity {

    public interface MessageListener {
        default void onUserJoined(User user) {
        }

        default void onUserLeft(User user) {
        }

        default void onUserLoaded(User user) {
        }

        default void onUserMessage(User user) {
        }
    }

    public static class Message {
        public final User user;
        public final String text;

        public Message(User user, String text) {
            this.user = user;
            this.text = text;
        }
    }

    /** A line written by a user. */
    public static class ChatMessage extends Message {
        public ChatMessage(User user, String text) {
            super(user, text);
        }
    }

    /** A notice about a user, such as joining or leaving. */
    public static class SystemMessage extends Message {
        public SystemMessage(User user, String text) {
            super(user, text);
        }
    }

    public static class ChatState {
        public final List<Message> messages = new ArrayList<>();
    }

    /** Passed to a chat row's click listener, which hands the row's user back to chatEvents. */
    public static class UserSelectListener {
        public final ChatEvents chatEvents;

        public UserSelectListener(ChatEvents chatEvents) {
            this.chatEvents = chatEvents;
        }
    }

    public final ChatState chat = new ChatState();
    public final List<User> viewers = new ArrayList<>();
    public final List<User> activeUsers = new ArrayList<>();
    public final List<User> hiddenUsers = new ArrayList<>();
    public final RecyclerView.Adapter<ChatViewHolder> adapter = new ChatAdapter();
    public boolean hideAll;
    public boolean isHost;
    /** The stream shown and the signed-in user. */
    public LiveStreamAgoraActivity.LiveStreamViewModel viewModel;

    /** Sends a typed line to the stream's chat. */
    public abstract void sendMessage(String text);

    /** The host ends the stream after confirming; the server then closes it and the screen finishes. */
    public void stopLiveStream() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirmation_end_live_stream)
                .setNegativeButton(R.string.cancel_button, null)
                .setPositiveButton(R.string.yes_button, new DeleteConfirmClickListener(this))
                .show();
    }

    /**
     * Loads the user with the given id from the server and hands them to listener. A listener
     * serves one event (joined, left, loaded or sent a message) and leaves the others empty, so
     * each event is offered in turn.
     */
    public void loadUser(int userId, MessageListener listener) {
        MainApplication.serviceRegistry.create(ApiService.class).getUser(userId)
                .enqueue(new oq.d_2<Wrappers.Single<User>>() {
                    @Override
                    public void i(oq.b_2<Wrappers.Single<User>> call, oq.a0_2<Wrappers.Single<User>> response) {
                        if (response != null && response.a() && response.b != null && response.b.data != null) {
                            User user = response.b.data;
                            user.dynamicBlocked = user.blocking;
                            listener.onUserJoined(user);
                            listener.onUserLeft(user);
                            listener.onUserLoaded(user);
                            listener.onUserMessage(user);
                        }
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Single<User>> call, Throwable t) {
                    }
                });
    }

    public void onUserSelected(User user) {
        UserProfileBottomSheet sheet = new UserProfileBottomSheet();
        sheet.host = this;
        sheet.user = user;
        sheet.canModerate = isHost;
        sheet.show(getSupportFragmentManager(), "UserProfileBottomSheet");
    }

    public void onUserBlocked(User user) {
        hiddenUsers.add(user);
        applyBlocked(user, true);
    }

    public void onUserUnblocked(User user) {
        hiddenUsers.removeIf(hidden -> hidden.id == user.id);
        applyBlocked(user, false);
    }

    /** Keeps the block as applied on every row of the user's in the chat, for their sheet. */
    public void applyBlocked(User user, boolean blocked) {
        user.dynamicBlocked = blocked;
        for (Message message : chat.messages) {
            if (message.user.id == user.id) {
                message.user.dynamicBlocked = blocked;
            }
        }
    }

    /** Whether the user's messages are left out of the chat (blocked or kicked). */
    public boolean isHidden(User user) {
        for (User hidden : hiddenUsers) {
            if (hidden.id == user.id) {
                return true;
            }
        }
        return false;
    }

    /** A moderator removed the user from the stream: they leave the viewers and their chat is hidden. */
    public void onUserKicked(User user) {
        viewers.remove(user);
        activeUsers.remove(user);
        hiddenUsers.add(user);
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public final TextView user;
        public final TextView text;

        public ChatViewHolder(View view) {
            super(view);
            user = view.findViewById(R.id.user);
            text = view.findViewById(R.id.text);
        }
    }

    public class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {

        @NonNull
        @Override
        public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
            Message message = chat.messages.get(position);
            holder.user.setText(message.user.username);
            holder.text.setText(message.text);
            holder.itemView.setOnClickListener(new ActionClickListener2(new UserSelectListener(ChatEvents.this), message.user, 0));
        }

        @Override
        public int getItemCount() {
            return chat.messages.size();
        }
    }
}
