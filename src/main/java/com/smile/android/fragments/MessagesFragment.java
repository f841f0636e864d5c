/*
 * Shows one message thread: thread details loaded by id, a paged message list, and a composer for
 * text, emoji and stickers. Two independent load paths share MessagesViewModel. loadThread fills
 * the thread and loadState through an ApiService call, while the paged messages and their
 * loadingState come from a MessageDataSource.Factory. Sending a message, or receiving a
 * MessageEvent for this thread, calls b.a() on the current data source and sets the activity-wide
 * refreshThreads flag. The fragment registers with the default EventBus in onStart and unregisters in
 * onStop, and a back callback handles the emoji popup before normal back handling.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.r2;

import bp.n0_2;
import bp.w_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Message;
import com.smile.android.data.models.Sticker;
import com.smile.android.data.models.Thread;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;
import com.vanniktech.emoji.EmojiPopup;

import events.MessageEvent;

import app.paging.MessageDataSource;

import app.ui2.BlockUserDialogListener;
import app.ui2.CancelClickListener;
import app.ui2.EmojiButtonBinder;
import app.ui2.FragmentClickListener;
import app.ui2.KeyboardButtonBinder;
import app.ui2.MessageBlockObserver;
import app.ui2.MessagesLoadingObserver;
import app.ui2.MultiClickListener;

import app.ui.KeyedDiffCallback;
import app.ui.LoadState;

import app.api.ApiService;

import app.drm.DispatchAdapter;
import app.drm.ModeFunction;

import app.listeners.EmojiClickListener;
import app.listeners.ProfileClickListener;
import app.listeners.ItemClickDispatcher;
import app.listeners.PickerClickListener;
import app.listeners.ItemButtonListener;
import app.listeners.ChatMessageHandler;

import text.AutocompleteHelper;
import app.util.RichText;

import io.HorizontalAdapter;

import java.util.ArrayList;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pd.sg_2;

import playback.KeySelectors;

import s2.f0_2;
import s2.m0_2;

public class MessagesFragment extends Fragment implements RichText.LinkListener {

    public static final int NO_VALUE = 0;
    public static final int DEFAULT_REQUEST = 0;

    public EmojiPopup emojiPopup;

    public MessagesViewModel viewModel;
    public MainActivity.ActivityViewModel activityViewModel;

    public int threadId;
    public String title;

    /**
     * Shared span whose click opens the block or unblock confirmation. Its drawn look uses the
     * paint's link colour with an underline.
     */
    public final ClickableSpan blockSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            showBlockConfirmation();
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(true);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When "thread" is missing, threadId falls back to NO_VALUE (0), which is then used for
        // both the view model and API calls.
        threadId = requireArguments().getInt("thread", NO_VALUE);
        title = requireArguments().getString("title");

        final ViewModelProvider.Factory factory = new MessagesViewModel.MessagesViewModelFactory(threadId);

        // A MessagesViewModel already in the store is reused without calling the factory, so it
        // keeps the threadId it was created with.
        viewModel = new ViewModelProvider(this, factory).get(MessagesViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);

        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // When the emoji popup is showing, the press is consumed by dismissing it.
                        // Otherwise the callback disables itself first, so the re-dispatched back
                        // press is not delivered to it again and cannot recurse.
                        if (emojiPopup.isShowing()) {
                            emojiPopup.dismiss();
                        } else {
                            setEnabled(false);
                            requireActivity().onBackPressed();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.header_back).setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        ((TextView) view.findViewById(R.id.header_title)).setText(title);

        final ImageView moreView = view.findViewById(R.id.header_more);
        final Context context = requireContext();
        // Swaps the header's overflow icon for the error drawable, and its click goes to
        // FragmentClickListener with code 0.
        moreView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_baseline_error_24));
        moreView.setOnClickListener(new FragmentClickListener(this, 0));

        final RecyclerView recyclerView = view.findViewById(R.id.messages);
        requireContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        final MessagesAdapter adapter = new MessagesAdapter();
        // Decides after each insertion whether to pass positionStart to recyclerView.f0.
        // getItemCount already includes the new rows. Example: 10 items after one is inserted at 9
        // gives atBottom true (9 >= 9), and with W0() at 8 reachingBottom is true too. Inserting 3
        // at 7 gives 7 >= 9, false. A W0() of -1 always triggers.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                final int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                final boolean atBottom = positionStart >= adapter.getItemCount() - 1;
                final boolean reachingBottom = lastVisibleItemPosition == positionStart - 1;
                if (lastVisibleItemPosition == -1 || (atBottom && reachingBottom)) {
                    recyclerView.scrollToPosition(positionStart);
                }
            }
        });
        recyclerView.setAdapter(new HorizontalAdapter(adapter));
        u6.d_2.i(recyclerView, 0);

        final View content = view.findViewById(R.id.content);
        final View error = view.findViewById(R.id.error);
        final View loading1 = view.findViewById(R.id.loading1);
        // loadState is the thread-detail state set by loadThread. It drives content, error and
        // loading1, separate from message paging.
        viewModel.loadState.observe(getViewLifecycleOwner(),
                new ChatMessageHandler(content, error, loading1));

        final TextView blockedView = view.findViewById(R.id.blocked);
        // Feeds blockedView from the loaded thread, so that view changes only after loadThread
        // succeeds.
        viewModel.thread.observe(getViewLifecycleOwner(),
                new MessageBlockObserver(this, blockedView));

        final View empty = view.findViewById(R.id.empty);
        final View loading2 = view.findViewById(R.id.loading2);
        viewModel.messages.observe(getViewLifecycleOwner(), new DispatchAdapter(adapter, 2));
        // loadingState comes from the message data source, not the thread call, so empty and
        // loading2 follow message paging only.
        viewModel.loadingState.observe(getViewLifecycleOwner(),
                new MessagesLoadingObserver(this, empty, loading2));

        final View composer = view.findViewById(R.id.composer);
        final EditText inputView = composer.findViewById(R.id.input);
        final MaterialButton emojiButton = composer.findViewById(R.id.emoji);
        final EmojiPopup.Builder builder = EmojiPopup.Builder.fromRootView(view);
        // Both binders are assigned to the builder before builder.build(inputView) creates the popup,
        // so the built popup gets them.
        builder.setOnEmojiPopupDismissListener(new EmojiButtonBinder(this, emojiButton));
        builder.setOnEmojiPopupShownListener(new KeyboardButtonBinder(this, emojiButton));
        emojiPopup = builder.build(inputView);
        emojiButton.setOnClickListener(new EmojiClickListener(this, 2));
        // The button is hidden through a resource flag, but the popup is still built and its
        // listener attached.
        emojiButton.setVisibility(
                getResources().getBoolean(R.bool.emoji_keyboard_enabled) ? View.VISIBLE : View.GONE);

        final View stickerButton = composer.findViewById(R.id.sticker);
        stickerButton.setOnClickListener(new PickerClickListener(this, 3));
        stickerButton.setVisibility(getResources().getBoolean(R.bool.stickers_enabled) ?
                        View.VISIBLE : View.GONE);

        composer.findViewById(R.id.submit).setOnClickListener(new MultiClickListener(this, inputView, 2));

        // Starts the input with empty text and no link listener, so links typed in the composer
        // are not handled here.
        RichText.bind(inputView, "", null);
        if (getResources().getBoolean(R.bool.autocomplete_enabled)) {
            AutocompleteHelper.attachMentions(requireContext(), inputView);
            AutocompleteHelper.attachHashtags(requireContext(), inputView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 60608 is the request code of the sticker picker
        if (requestCode == 60608 && resultCode == Activity.RESULT_OK && data != null) {
            // The sticker id is wrapped as a JSON object with a "sticker" key, and that string is
            // sent as an ordinary message body. If JSON building throws, nothing is sent and no
            // error is shown.
            final Sticker sticker = data.getParcelableExtra("sticker");
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("sticker", sticker.id);
                sendMessage(jsonObject.toString());
            } catch (JSONException ignored) {
            }
        }
        // super is always called, whether or not the result was consumed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        final LoadState loadStateState = viewModel.loadState.getValue();
        // The initial IDLE state and ERROR both lead to a fetch, so returning to the fragment
        // retries a failed load. LOADING is skipped to avoid a second call, and LOADED to avoid a
        // refetch.
        if (loadStateState != LoadState.LOADED && loadStateState != LoadState.LOADING) {
            loadThread();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the n call in onStop. Registering here and unregistering there keeps the two
        // in step across start/stop cycles.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Dismisses the emoji popup whenever the fragment stops.
        emojiPopup.dismiss();
    }

    @Override
    public void onMentionClick(String text) {
        // Drops the first character of the mention, so "@jane" opens the profile "jane".
        final String username = text.substring(1);

        ((MainActivity) requireActivity()).showProfile(username);
    }

    @Override
    public void onLinkClick(String text) {
        ((MainActivity) requireActivity()).openUrl(text, null, false);
    }

    @Override
    public void onHashtagClick(String text) {
        // For "#cats" the args carry the list ["cats"], while the full "#cats" text is passed as
        // the search text.
        final ArrayList<String> hashtags = new ArrayList<>();
        hashtags.add(text.substring(1));

        final Bundle args = new Bundle();
        args.putStringArrayList("hashtags", hashtags);

        ((MainActivity) requireActivity()).showSearch(text, args);
    }

    public final void loadThread() {
        // LOADING is set before the call is made, so an onResume during the request sees LOADING
        // and does not start another.
        viewModel.loadState.postValue(LoadState.LOADING);
        final b_2<Wrappers.Single<Thread>> call =
                MainApplication.serviceRegistry.get(ApiService.class).getThread(threadId);
        call.J(new d_2<Wrappers.Single<Thread>>() {
            @Override
            public void i(b_2<Wrappers.Single<Thread>> call,
                                   a0_2<Wrappers.Single<Thread>> response) {
                // thread is set before loadState becomes LOADED, so observers reacting to LOADED
                // can read the thread value. A null response, or one where response.a() is false,
                // ends in ERROR.
                if (response != null && response.a()) {
                    viewModel.thread.postValue(response.b.data);
                    viewModel.loadState.postValue(LoadState.LOADED);
                } else {
                    viewModel.loadState.postValue(LoadState.ERROR);
                }
            }
            @Override
            public void d(b_2<Wrappers.Single<Thread>> call, Throwable t) {
                // Any transport failure also ends in ERROR, so the next onResume tries again.
                viewModel.loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public final void sendMessage(CharSequence input) {
        final b_2<Wrappers.Single<Message>> call = MainApplication.serviceRegistry
                .get(ApiService.class).sendMessage(threadId, input.toString());
        call.J(new d_2<Wrappers.Single<Message>>() {
            @Override
            public void i(b_2<Wrappers.Single<Message>> call,
                                   a0_2<Wrappers.Single<Message>> response) {
                if (response != null) {
                    if (response.a()) {
                        // On success, b.a() is called on the current message data source, if one
                        // exists, and the activity-wide flag is set. A null source skips only the
                        // b.a() call.
                        final MessageDataSource dataSource = viewModel.repository.source.getValue();
                        if (dataSource != null) dataSource.b.a();
                        activityViewModel.refreshThreads = true;
                    } else if (response.a.M == 403) {
                        loadThread();
                    } else {
                        showSendError();
                    }
                } else {
                    showSendError();
                }
            }
            @Override
            public void d(b_2<Wrappers.Single<Message>> call, Throwable t) {
                showSendError();
            }
        });
    }

    private void showSendError() {
        final Context context = getContext();
        if (context != null) {
            Toast.makeText(context, R.string.error_server, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // b.a() is called only for events from this thread, but refreshThreads is set for any
        // thread's event.
        if (event.threadId == threadId) {
            final MessageDataSource dataSource = viewModel.repository.source.getValue();
            if (dataSource != null) dataSource.b.a();
        }
        activityViewModel.refreshThreads = true;
    }

    public final void showBlockConfirmation() {
        final Thread thread = viewModel.thread.getValue();
        // Does nothing until the thread has loaded, since the dialog text depends on the other
        // user's blocking state.
        if (thread == null) return;

        final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        // The confirmation asks to unblock when the thread's user is already blocked, and to block
        // otherwise.
        dialogBuilder.setMessage(thread.user.blocking ?
                R.string.confirmation_unblock_user : R.string.confirmation_block_user);
        dialogBuilder
                .setNegativeButton(R.string.cancel_button, CancelClickListener.INSTANCE)
                .setPositiveButton(R.string.yes_button, new BlockUserDialogListener(this))
                .show();
    }

    public static class MessagesViewModel extends ViewModel {

        public final MessageDataSource.Factory repository;
        public final LiveData<s2.c0_2<Message>> messages;
        public final LiveData<LoadState> loadingState;

        /**
         * Starts at IDLE, so the first onResume always calls loadThread.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

        public final MutableLiveData<Thread> thread = new MutableLiveData<>();

        public MessagesViewModel(int threadId) {
            final s2.c0_2.b_2 config = new s2.c0_2.b_2(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            repository = new MessageDataSource.Factory(threadId);
            // Mapped from repository.source through ModeFunction.MESSAGE_LOAD_STATE, so every
            // data source the factory publishes produces a new loading state.
            loadingState = Transformations.switchMap(repository.source, (androidx.arch.core.util.Function) ModeFunction.MESSAGE_LOAD_STATE);
            final n0_2 scope = n0_2.a;
            final w_2 fetchDispatcher = r2.i(ArchTaskExecutor.getIOThreadExecutor());
            sg_2.k(fetchDispatcher, "fetchDispatcher");
            final m0_2 pagingSourceFactory = new m0_2<>(fetchDispatcher,
                    new s2.e_2(fetchDispatcher, (s2.d_2.b_2) repository));
            // Built in the same way as the paged list in FollowersViewModel, with the same config
            // values and the repository cast to s2.d_2.b_2.
            messages = new s2.r<>(scope, null, config, pagingSourceFactory, r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }

        /**
         * Passes threadId into the view model, ignores modelClass, and always returns a
         * MessagesViewModel.
         */
        public static class MessagesViewModelFactory implements ViewModelProvider.Factory {

            public final int threadId;

            public MessagesViewModelFactory(int threadId) {
                this.threadId = threadId;
            }

            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MessagesViewModel(threadId);
            }
        }
    }

    public class MessagesAdapter extends f0_2<Message, MessageViewHolder> {
        public final MessagesFragment outer = MessagesFragment.this;

        public MessagesAdapter() {
            super(new KeyedDiffCallback<>(KeySelectors.MESSAGE_KEY));
        }

        // 101 marks own messages, 100 messages of others
        @Override
        public int getItemViewType(int position) {
            final Message message = a.b(position);
            return message.user.me ? 101 : 100;
        }

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only view type 100 inflates the incoming layout. Every other value, including 101,
            // inflates the outgoing one.
            final View itemView = LayoutInflater.from(requireContext())
                    .inflate(viewType == 100 ?
                            R.layout.item_message_in : R.layout.item_message_out,
                            parent, false);
            return new MessageViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            final Message message = a.b(position);

            // Own messages bind only the delete button, and other users' messages bind only the
            // photo, username and verified views. This split matches the layout chosen for each
            // view type.
            if (message.user.me) {
                holder.deleteButton.setOnClickListener(new ItemButtonListener(this, message, 2));
            } else {
                if (TextUtils.isEmpty(message.user.photo)) {
                    holder.photoView.setActualImageResource(R.drawable.placeholder_avatar);
                } else {
                    holder.photoView.setImageURI(message.user.photo);
                }
                // Set again on every bind so a recycled row never opens the profile of an earlier
                // message's author.
                holder.photoView.setOnClickListener(new ProfileClickListener(this, message, 2));
                holder.usernameView.setText('@' + message.user.username);
                holder.usernameView.setOnClickListener(new ItemClickDispatcher(this, message, 1));
                holder.verifiedView.setVisibility(message.user.verified ? View.VISIBLE : View.GONE);
            }


            // Sticker and text are mutually exclusive. Every bind sets both visibilities, so a
            // recycled row that showed a sticker gets its text view back.
            if (message.sticker != null) {
                holder.textView.setVisibility(View.GONE);
                holder.stickerView.setVisibility(View.VISIBLE);
                holder.stickerView.setImageURI(message.sticker.image);
            } else {
                holder.textView.setVisibility(View.VISIBLE);
                holder.stickerView.setVisibility(View.GONE);
                RichText.bind(holder.textView, message.body, MessagesFragment.this);
            }

            // Shows a relative time from createdAt's milliseconds, with the third argument set to
            // true.
            holder.whenView.setText(DateUtils.getRelativeTimeSpanString(
                    requireContext(), message.createdAt.getTime(), true));
        }
    }

    /**
     * One holder class serves both row layouts. findViewById returns null for an id the inflated
     * layout lacks, so some fields can be null depending on view type.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView usernameView;
        public ImageView verifiedView;
        public SimpleDraweeView photoView;
        public TextView textView;
        public SimpleDraweeView stickerView;
        public TextView whenView;
        public View deleteButton;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            usernameView = itemView.findViewById(R.id.username);
            verifiedView = itemView.findViewById(R.id.verified);
            photoView = itemView.findViewById(R.id.photo);
            textView = itemView.findViewById(R.id.text);
            stickerView = itemView.findViewById(R.id.sticker);
            whenView = itemView.findViewById(R.id.when);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
