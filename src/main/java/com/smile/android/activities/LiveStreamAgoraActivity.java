/*
 * Live-stream screen for streams served through Agora. It reads the stream and the signed-in user
 * from the live_stream and user extras, shows the camera preview and the chat, and sends typed
 * lines (and gift notices) to the chat. Lines of the form "uri: <image> |<text>" show their text;
 * on the host's screen their sender is highlighted and the gift shows. The host can pick a beauty
 * filter, applied through rtcEngine, and viewers can send the host gifts. The chat runs over
 * Agora's messaging channel, joined with the channel and token the server hands out when the
 * stream is joined; its member count shows as the viewers.
 */
package com.smile.android.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.LiveStream;
import com.smile.android.data.models.LiveStreamAgora;
import com.smile.android.data.models.User;

import app.api.ApiService;
import app.billing.MainCallbacks;
import app.drm.ReceiverRunnable;
import app.listeners.ActionClickListener3;
import app.listeners.ActivityRunnable;
import app.listeners.ChannelCreateCallback;
import app.listeners.ChannelMemberRunnable;
import app.listeners.CommentSendListener;
import app.listeners.HapticFeedbackRunnable;
import app.listeners.LiveStreamCallback;
import app.listeners.LiveStreamClickListener;
import app.listeners.MultiCallback;
import app.listeners.ViewerCountUpdater;
import app.navigation.DelegatingCallback;
import app.ui2.FilterSheetFragment;
import app.ui2.GiftBottomSheetFragment;
import contexts.ContextWrapping;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

public class LiveStreamAgoraActivity extends ChatEvents {

    public static class LiveStreamViewModel extends ViewModel {
        public final MutableLiveData<LiveStream> liveStream = new MutableLiveData<>();
        public final MutableLiveData<User> user = new MutableLiveData<>();
    }

    public final RtcEngine rtcEngine = new RtcEngine();
    /** The stream's chat runs over Agora's messaging service: its client and the joined channel. */
    public final RtmClient rtmClient = new RtmClient();
    public RtmChannel rtmChannel;
    public final ChannelEventListener rtmChannelListener = new ChannelEventListener(this);
    public final EngineEventHandler engineEventHandler = new EngineEventHandler(this);

    /** Told of the video engine's events for this screen. */
    public static class EngineEventHandler {
        public final LiveStreamAgoraActivity activity;

        public EngineEventHandler(LiveStreamAgoraActivity activity) {
            this.activity = activity;
        }

        public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
            activity.runOnUiThread(new ActivityRunnable(this, height, width));
        }
    }

    /**
     * Told of the chat channel's messages, members joining and leaving, and member count; the
     * screen updates on the main thread.
     */
    public static class ChannelEventListener implements RtmChannelListener {
        public final LiveStreamAgoraActivity activity;

        public ChannelEventListener(LiveStreamAgoraActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
            activity.runOnUiThread(new ChannelMemberRunnable(this, message, member));
        }

        @Override
        public void onMemberCountUpdated(int memberCount) {
            activity.runOnUiThread(new ViewerCountUpdater(this, memberCount));
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            activity.runOnUiThread(new ReceiverRunnable(new AgoraEngineEventAdapter(activity), member, 1));
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            activity.runOnUiThread(() -> activity.loadUser(Integer.parseInt(member.getUserId()), new MainCallbacks(activity)));
        }
    }

    /** Announces a member who joined the chat channel, once the member's user is loaded. */
    public static class AgoraEngineEventAdapter {
        public final ChatEvents this$0;

        public AgoraEngineEventAdapter(ChatEvents activity) {
            this.this$0 = activity;
        }
    }
    public final FilterSheetFragment filterSheet = new FilterSheetFragment();
    public TextureView previewView;
    /** True when the signed-in user hosts this stream. */
    public boolean hosting;
    /** True when the host and the signed-in user block each other in either direction. */
    public boolean userBlocked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream_agora);
        viewModel = new ViewModelProvider(this).get(LiveStreamViewModel.class);
        LiveStream stream = getIntent().getParcelableExtra("live_stream");
        User user = getIntent().getParcelableExtra("user");
        viewModel.liveStream.setValue(stream);
        viewModel.user.setValue(user);
        hosting = stream != null && stream.hosting;
        isHost = hosting;
        previewView = RtcEngine.CreateTextureView(this);
        ((FrameLayout) findViewById(R.id.preview)).addView(previewView);
        RecyclerView messages = findViewById(R.id.messages);
        messages.setLayoutManager(new LinearLayoutManager(this));
        messages.setAdapter(adapter);
        ImageButton close = findViewById(R.id.close);
        close.setOnClickListener(new LiveStreamClickListener(this, user, stream));
        EditText input = findViewById(R.id.input);
        findViewById(R.id.send).setOnClickListener(new CommentSendListener(this, user, input));
        // The host picks beauty filters; viewers send gifts to the host.
        View action = findViewById(hosting ? R.id.filters : R.id.gift);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(hosting ? new ActionClickListener3(this, 0)
                : v -> new GiftBottomSheetFragment().show(getSupportFragmentManager(), "GiftBottomSheetFragment"));
        if (stream != null && user != null) {
            if (hosting) {
                MainApplication.serviceRegistry.create(ApiService.class).updateLiveStream(stream.id).enqueue(new LiveStreamCallback(this));
            } else {
                loadUser(stream.user.id, new DelegatingCallback(this, 0));
            }
            join(stream, user);
        }
    }

    /** Joins the stream on the server, then logs in to its chat and joins the chat channel. */
    public void join(LiveStream stream, User user) {
        MainApplication.serviceRegistry.create(ApiService.class).joinLiveStream(stream.id, user.id)
                .enqueue(new oq.d_2<LiveStreamAgora>() {
                    @Override
                    public void i(oq.b_2<LiveStreamAgora> call, oq.a0_2<LiveStreamAgora> response) {
                        if (response != null && response.a() && response.b != null) {
                            rtmClient.login(response.b.token, "" + user.id, new ChannelCreateCallback(LiveStreamAgoraActivity.this, response.b));
                        }
                    }

                    @Override
                    public void d(oq.b_2<LiveStreamAgora> call, Throwable t) {
                        Toast.makeText(LiveStreamAgoraActivity.this, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void sendMessage(String text) {
        sendChatMessage(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rtmChannel != null) {
            rtmChannel.leave(null);
            rtmChannel.release();
        }
        rtmClient.logout(null);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }

    /**
     * Sends a line to the stream's chat as the signed-in user, and shows it here once the user is
     * loaded, as Agora sends no copy back.
     */
    public void sendChatMessage(String text) {
        User user = viewModel.user.getValue();
        if (user != null) {
            if (rtmChannel != null) {
                rtmChannel.sendMessage(rtmClient.createMessage(text), null);
            }
            loadUser(user.id, new MultiCallback(this, text.contains("uri: ") ? parseUriMessage(text) : text, 0));
        }
    }

    /** Adds a user's line to the chat, unless the user's lines are hidden here. */
    public void addMessage(User user, String text) {
        if (isHidden(user)) {
            return;
        }
        chat.messages.add(new ChatMessage(user, text));
        adapter.notifyItemInserted(chat.messages.size() - 1);
    }

    /** The shown text of a "uri: <image> |<text>" line: what follows the bar. */
    public String parseUriMessage(String text) {
        int bar = text.indexOf('|');
        return bar < 0 ? text : text.substring(bar + 1);
    }

    /** Shows the gift that the user sent, and puts the user among the active users of the chat, once. */
    public void highlightUser(User user) {
        runOnUiThread(new HapticFeedbackRunnable(this, findViewById(R.id.gift_image)));
        for (User active : activeUsers) {
            if (active.id == user.id) {
                return;
            }
        }
        activeUsers.add(user);
    }
}
