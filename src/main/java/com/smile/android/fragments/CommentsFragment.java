/*
 * Shows the comments for one clip in a paged list anchored to the bottom of the screen, and lets
 * the user post text or sticker comments. onCreate reads the clip id and builds a view model keyed
 * by it, and onViewCreated then wires the list, the adapter, the load-state observers and the
 * composer. A successful post invalidates the current data source, so the paging pipeline rebuilds
 * the list and the new comment appears. Links inside comment text come back through the
 * LinkListener callbacks at the end, which hand off to MainActivity. emojiPopup is only assigned
 * in onViewCreated, and both the back-press handler and onStop rely on it being set by then.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dispatchers.DispatcherUtils;

import coroutines.CoroutineDispatcher;
import coroutines.GlobalScope;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Comment;
import com.smile.android.data.models.Sticker;
import com.smile.android.data.models.Wrappers;
import com.vanniktech.emoji.EmojiPopup;

import app.api.ApiService;
import emoji.EmojiPopupShowListener;
import app.listeners.ActionClickListener;
import listeners.LoadStateObserver;
import app.listeners.MultiActionClickListener2;
import app.listeners.PickerClickListener;
import listeners.ReportClickListener;
import app.paging.CommentDataSource;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import app.ui2.CommentOrDraftClickListener;
import app.ui2.CommentReplyClickListener;
import app.ui2.MultiClickListener;
import app.ui2.OpenProfileClickListener;

import callbacks.EmojiPopupDismissListener;
import callbacks.LoadStateMapper;

import io.PagingAdapter;

import executors.ThreadPools;

import text.AutocompleteHelper;
import text.TextLinkifier;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

import playback.DispatchCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import paging.PagedList;
import paging.PagedListAdapter;
import paging.PagedListLiveData;
import paging.PagingSourceProvider;
import paging.SuspendingPagingSourceFactory;

import scrolling.ScrollHelper;

import keys.CommentKeyExtractor;

import handlers.DeleteCommentClickListener;

/**
 * Implementing TextLinkifier.LinkListener lets each bound comment pass this fragment to linkify,
 * so hashtag, URL and mention taps land in the three callbacks below.
 */
public class CommentsFragment extends Fragment implements TextLinkifier.LinkListener {

    public static final int NO_VALUE = 0;

    public MainActivity.ActivityViewModel mainViewModel;

    /**
     * Read from the "clip" argument in onCreate, where Bundle.getInt falls back to 0 if the key is
     * missing, and used both to key the view model and as the target of postComment.
     */
    public int clipId;

    /**
     * Assigned in onViewCreated, not onCreate, so anything that touches it must run after the view
     * exists.
     */
    public EmojiPopup emojiPopup;

    public CommentsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = requireArguments();
        clipId = args.getInt("clip");

        // The factory only runs the first time for this fragment's store, so a retained view model
        // keeps the clipId it was first built with.
        viewModel = new ViewModelProvider(this, new CommentsViewModel.ViewModelFactory(clipId)).get(CommentsViewModel.class);
        // Scoped to the activity rather than the fragment, so it is shared with whatever else runs
        // in MainActivity.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);

        // Registered with this fragment as lifecycle owner, so the dispatcher only consults it
        // while the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                } else {
                    // Let the activity handle the back press once this callback is out of the way.
                    setEnabled(false);
                    // Disabling must happen before calling onBackPressed, or the dispatcher would
                    // route the same press straight back into this callback.
                    requireActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.header_back).setOnClickListener(new ActionClickListener(this, 4));

        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.comments_label);

        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        RecyclerView commentsView = view.findViewById(R.id.comments);

        // With reverseLayout, adapter position 0 is drawn at the bottom and later positions stack
        // upward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, /* reverseLayout= */ true);
        layoutManager.setStackFromEnd(true);

        commentsView.setLayoutManager(layoutManager);

        CommentsAdapter adapter = new CommentsAdapter();

        // Follow newly inserted comments when the list is already showing the latest ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int scrollPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // The follow rule fires when the layout manager reports NO_POSITION, or for an
                // insert at the very end while scrollPosition is just before it. Example: after
                // one item is appended at 9, getItemCount is 10, so 9 >= 9 holds and
                // scrollPosition must be 8. A batch of 3 inserted at 7 fails, because 7 < 9.
                if (scrollPosition == RecyclerView.NO_POSITION || (positionStart >= adapter.getItemCount() - 1 && scrollPosition == positionStart - 1)) {
                    commentsView.scrollToPosition(positionStart);
                }
            }
        });

        // The observer sits on the inner adapter, so the positions it sees are that adapter's own
        // positions.
        commentsView.setAdapter(new PagingAdapter(adapter));

        // Position 0 is the bottom row because the layout is reversed.
        ScrollHelper.scrollToPosition(commentsView, 0);

        // Tied to the view lifecycle rather than the fragment, so the observer is dropped when the
        // view is destroyed and re-added on recreation.
        viewModel.pagedComments.observe(getViewLifecycleOwner(), new DispatchCallback(adapter, 5));

        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);

        // Both the empty and loading views are handed to LoadStateObserver, which receives every
        // LoadState mapped from the current data source.
        viewModel.loadState.observe(getViewLifecycleOwner(), new LoadStateObserver(this, emptyView, loadingView, 1));

        View composer = view.findViewById(R.id.composer);
        EditText input = composer.findViewById(R.id.input);

        MaterialButton emojiButton = composer.findViewById(R.id.emoji);

        EmojiPopup.Builder emojiBuilder = EmojiPopup.Builder.fromRootView(view);
        emojiBuilder.setOnEmojiPopupDismissListener(new EmojiPopupDismissListener(this, emojiButton));
        emojiBuilder.setOnEmojiPopupShownListener(new EmojiPopupShowListener(this, emojiButton));

        emojiPopup = emojiBuilder.build(input);

        emojiButton.setOnClickListener(new MultiActionClickListener2(this, 2));

        // Only the button's visibility depends on the flag; the popup above is built either way.
        emojiButton.setVisibility(getResources().getBoolean(R.bool.emoji_keyboard_enabled) ? View.VISIBLE : View.GONE);

        View stickerButton = composer.findViewById(R.id.sticker);
        stickerButton.setOnClickListener(new PickerClickListener(this, 1));

        stickerButton.setVisibility(getResources().getBoolean(R.bool.stickers_enabled) ? View.VISIBLE : View.GONE);

        // The submit listener is given the input field itself, so it can read the current text
        // when clicked.
        composer.findViewById(R.id.submit).setOnClickListener(new MultiClickListener(this, input, 0));

        TextLinkifier.linkify(input, "", null);

        // Mention and hashtag autocompletion are attached only when the resource flag is on.
        if (getResources().getBoolean(R.bool.autocomplete_enabled)) {
            AutocompleteHelper.attachMentions(requireContext(), input);
            AutocompleteHelper.attachHashtags(requireContext(), input);
        }
    }

    /**
     * Posts the text for clipId through the registered ApiService and refreshes the list on
     * success. Sticker comments use this same path, with the text being a JSON object.
     */
    public final void postComment(CharSequence text) {
        ApiService apiService = MainApplication.serviceRegistry.get(ApiService.class);
        apiService.addClipComment(clipId, text.toString()).enqueue(new ApiCallback<Wrappers.Single<Comment>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Single<Comment>> call, ApiResponse<Wrappers.Single<Comment>> response) {

                // A null response is treated the same as a failed one: nothing is reloaded.
                if ((response != null) && response.isSuccessful()) {
                    // Reload the comments so the new one shows up.
                    CommentDataSource dataSource = viewModel.dataSource.dataSourceLiveData.getValue();
                    if (dataSource != null) {
                        // Invalidating makes the factory produce a fresh data source, which drives
                        // a new PagedList into pagedComments.
                        dataSource.invalidate();
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Single<Comment>> call, Throwable t) {
            }
        });
    }

    /**
     * Rows are diffed through KeyedDiffCallback with CommentKeyExtractor, so two comments with the
     * same key count as the same item across page updates.
     */
    public class CommentsAdapter extends PagedListAdapter<Comment, CommentHolder> {
        public final CommentsFragment fragment = CommentsFragment.this;

        public CommentsAdapter() {
            super(new KeyedDiffCallback<>(CommentKeyExtractor.INSTANCE));
        }

        @NonNull
        @Override
        public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_comment, parent, false);
            return new CommentHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
            Comment comment = differ.getItem(position);

            // An empty or null photo falls back to a bundled drawable resource instead of a URI.
            if (TextUtils.isEmpty(comment.user.photo)) {
                holder.photo.setActualImageResource(R.drawable.placeholder_avatar);
            } else {
                holder.photo.setImageURI(comment.user.photo);
            }

            holder.username.setText("@" + comment.user.username);
            holder.verified.setVisibility(comment.user.verified ? View.VISIBLE : View.GONE);

            // Both branches set both visibilities because holders are recycled, and a row
            // previously used for a sticker must not keep stale state.
            if (comment.sticker != null) {
                holder.text.setVisibility(View.GONE);
                holder.sticker.setVisibility(View.VISIBLE);
                holder.sticker.setImageURI(comment.sticker.image);
            } else {
                holder.text.setVisibility(View.VISIBLE);
                holder.sticker.setVisibility(View.GONE);
                TextLinkifier.linkify(holder.text, comment.text, CommentsFragment.this);
            }
            // DateUtils formats createdAt relative to the current time, and the true argument asks
            // for a preposition where one applies.
            holder.timestamp.setText(DateUtils.getRelativeTimeSpanString(requireContext(), comment.createdAt.getTime(), true));

            holder.photo.setOnClickListener(new CommentOrDraftClickListener(this, comment, 0));
            holder.username.setOnClickListener(new OpenProfileClickListener(this, comment, 0));

            holder.replyButton.setOnClickListener(new CommentReplyClickListener(this, comment, 0));
            // Reply and report are hidden on the viewer's own comments.
            holder.replyButton.setVisibility(comment.user.me ? View.GONE : View.VISIBLE);

            holder.reportButton.setOnClickListener(new ReportClickListener(this, comment, 1));
            holder.reportButton.setVisibility(comment.user.me ? View.GONE : View.VISIBLE);

            holder.deleteButton.setVisibility(comment.user.me ? View.GONE : View.VISIBLE);
            holder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, comment, 1));
            // This last call decides the result: delete is visible only on the viewer's own
            // comments, the opposite of reply and report.
            holder.deleteButton.setVisibility(comment.user.me ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    public static class CommentHolder extends RecyclerView.ViewHolder {

        public TextView username;
        public ImageView verified;
        public SimpleDraweeView photo;

        public TextView text;
        public SimpleDraweeView sticker;
        public TextView timestamp;
        public View replyButton;
        public View reportButton;
        public View deleteButton;

        public CommentHolder(View itemView) {
            super(itemView);

            username = itemView.findViewById(R.id.username);
            verified = itemView.findViewById(R.id.verified);
            photo = itemView.findViewById(R.id.photo);

            text = itemView.findViewById(R.id.text);
            sticker = itemView.findViewById(R.id.sticker);
            timestamp = itemView.findViewById(R.id.when);

            replyButton = itemView.findViewById(R.id.reply);
            reportButton = itemView.findViewById(R.id.report);

            deleteButton = itemView.findViewById(R.id.delete);
        }
    }

    /**
     * Outlives configuration changes, so the paged list and load state survive rotation without
     * refetching.
     */
    public static class CommentsViewModel extends ViewModel {

        /**
         * Kept as a field so postComment can reach the current data source and invalidate it.
         */
        public final CommentDataSource.CommentDataSourceFactory dataSource;

        public final LiveData<LoadState> loadState;
        public final LiveData<PagedList<Comment>> pagedComments;

        /**
         * With the config values below, the first load asks for 15 * 3 = 45 items, three pages of
         * 15, and the Integer.MAX_VALUE max size places no limit on how many items are held.
         */
        public CommentsViewModel(int clipId) {

            // Page size, prefetch distance, placeholders, initial load size, max size.
            PagedList.Config config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);

            dataSource = new CommentDataSource.CommentDataSourceFactory(clipId);

            // Each time the factory publishes a new data source, it is mapped through
            // LoadStateMapper, so loadState follows whichever source is current.
            loadState = Transformations.switchMap(dataSource.dataSourceLiveData, LoadStateMapper.INSTANCE);

            GlobalScope scope = GlobalScope.INSTANCE;
            // Page fetches run on the IO thread pool, while the PagedListLiveData below delivers
            // results through the MAIN pool's dispatcher.
            CoroutineDispatcher fetchDispatcher = DispatcherUtils.fromExecutor(ThreadPools.IO);
            SuspendingPagingSourceFactory sourceFactory = new SuspendingPagingSourceFactory<>(fetchDispatcher, new PagingSourceProvider(fetchDispatcher, dataSource));
            pagedComments = new PagedListLiveData<>(
                    scope,
                    null,
                    config,
                    sourceFactory,
                    DispatcherUtils.fromExecutor(ThreadPools.MAIN),
                    fetchDispatcher);
        }

        /**
         * Needed because CommentsViewModel has no no-arg constructor. create ignores the requested
         * class and always builds a CommentsViewModel, hence the unchecked cast.
         */
        public static class ViewModelFactory implements ViewModelProvider.Factory {

            public final int clipId;

            public ViewModelFactory(int clipId) {
                this.clipId = clipId;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> klass) {
                return (T) new CommentsViewModel(clipId);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; all wiring happens in onViewCreated, once the views exist.
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        emojiPopup.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a result carrying data, with Activity.RESULT_OK and this request
        // code, is turned into a comment.
        if (requestCode == 60608 && resultCode == Activity.RESULT_OK && data != null) {
            Sticker sticker = data.getParcelableExtra("sticker");
            try {
                // The sticker id is wrapped as a JSON object with a "sticker" key, and its string
                // form is posted as the comment text.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sticker", sticker.id);

                postComment(jsonObject.toString());
            } catch (JSONException e) {
                // Do nothing.
            }
        }
        // super runs for every result, handled or not, so other request codes still reach the
        // default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHashtagClicked(String tag) {
        ArrayList<String> hashtags = new ArrayList<>();
        // Drops the first character, so a tag passed as "#cats" is stored as "cats" in the state
        // bundle, while the full tag still goes to openHashtag.
        hashtags.add(tag.substring(1));

        Bundle state = new Bundle();
        state.putStringArrayList("hashtags", hashtags);

        ((MainActivity) requireActivity()).openHashtag(tag, state);
    }

    @Override
    public void onUrlClicked(String url) {
        ((MainActivity) requireActivity()).openLink(url, null, false);
    }

    @Override
    public void onMentionClicked(String mention) {
        ((MainActivity) requireActivity()).openProfile(mention.substring(1));
    }
}
