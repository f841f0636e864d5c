/*
 * Presents a paged, scrolling list of suggested users with a follow button on each row.
 * SuggestionsViewModel builds the paged user list and a load-state stream from one
 * UserSource.Factory. onCreate observes both: it hands pages to SuggestionsAdapter
 * through ChangeCallback and lets SuggestionsVisibilityObserver toggle the empty and loading
 * views. The back button is hidden, so the header check button with FinishOrNavClickListener is
 * the only header action left.
 */
package com.smile.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import contexts.ContextWrapping;
import app.paging.UserSource;
import app.billing.ContextFunction;
import io.WrapperAdapter;
import app.listeners.FinishOrNavClickListener;
import app.listeners.QrScanListener;
import app.listeners.SuggestionsVisibilityObserver;
import playback.ChangeCallback;
import playback.UserKeyFunction;
import strings.Builders;
import text.TextViews;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import views.ViewUtils;

import be.r2;

import bp.n0_2;
import bp.w_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.data.models.User;

import utils.CountFormatter;

import s2.f0_2;
import s2.m0_2;
import s2.r;

public class SuggestionsActivity extends AppCompatActivity {
    public static final int defaultInt;
    public SuggestionsViewModel viewModel;

    static {
        defaultInt = 0;
    }

    /**
     * ViewModelProvider creates this once per activity scope, so paging state and the users
     * already loaded persist across rotation.
     */
    public static class SuggestionsViewModel extends ViewModel {
        public final LiveData<s2.c0_2<User>> pagedUsers;
        public final LiveData<LoadState> loadState;

        public SuggestionsViewModel() {
            s2.c0_2.b_2 config = new s2.c0_2.b_2(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            UserSource.Factory factory = new UserSource.Factory();
            // loadState is derived from the source field of the same factory that is passed into
            // the paging source chain below. The state shown on screen therefore follows the loads
            // that feed pagedUsers.
            this.loadState = Transformations.switchMap(factory.source, ContextFunction.valueGetterFallback);
            n0_2 scope = n0_2.a;
            w_2 fetchDispatcher = r2.i(ArchTaskExecutor.getIOThreadExecutor());
            m0_2 pagingSourceFactory = new m0_2<>(fetchDispatcher, new s2.e_2(fetchDispatcher, (s2.d_2.b_2) factory));
            this.pagedUsers = new r<>(scope, null, config, pagingSourceFactory, r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding doesn't repeat
     * findViewById on every scroll.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView photo;
        public TextView name;
        public TextView username;
        public TextView followers;
        public ImageView verified;
        public Button followButton;

        public UserViewHolder(View v) {
            super(v);
            this.photo = (SimpleDraweeView) v.findViewById(R.id.photo);
            this.name = (TextView) v.findViewById(R.id.name);
            this.username = (TextView) v.findViewById(R.id.username);
            this.followers = (TextView) v.findViewById(R.id.followers);
            this.verified = (ImageView) v.findViewById(R.id.verified);
            this.followButton = (Button) v.findViewById(R.id.follow);
        }
    }

    public class SuggestionsAdapter extends f0_2 {
        public SuggestionsAdapter() {
            // Lists submitted to this adapter are diffed through KeyedDiffCallback, built on
            // UserKeySelector.
            super(new KeyedDiffCallback<>(UserKeyFunction.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserViewHolder(LayoutInflater.from(SuggestionsActivity.this).inflate(R.layout.item_user, parent, false));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            UserViewHolder holder = (UserViewHolder) viewHolder;
            // The item at this position must be a non-null User, because its fields are read right
            // away.
            final User user = (User) a.b(position);
            // TextUtils.isEmpty is true for both null and an empty string, so a user with no photo
            // gets the bundled placeholder thumbnail.
            if (TextUtils.isEmpty(user.photo)) {
                holder.photo.setActualImageResource(R.drawable.set_1_profile_thumb_1);
            } else {
                holder.photo.setImageURI(user.photo);
            }
            holder.name.setText(user.name);
            // Builds the handle as '@' followed by the username, so abc is shown as @abc.
            TextViews.appendAndSet(Builders.startingWith('@'), user.username, holder.username);
            holder.followers.setText(CountFormatter.formatCount(user.followersCount));
            // GONE makes the badge take no space for unverified users.
            holder.verified.setVisibility(user.verified ? View.VISIBLE : View.GONE);
            holder.followButton.setOnClickListener(new QrScanListener(this, user, 1));
            // The follow button shows only while user.followed() is false. The listener above is
            // set again on every bind because a holder is reused for other users.
            holder.followButton.setVisibility(!user.followed() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
        this.viewModel = new ViewModelProvider(this).get(SuggestionsViewModel.class);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.suggestions_label);
        findViewById(R.id.header_back).setVisibility(View.GONE);
        ImageButton imageButton = (ImageButton) findViewById(R.id.header_more);
        imageButton.setImageResource(R.drawable.ic_baseline_check_24);
        imageButton.setOnClickListener(new FinishOrNavClickListener(this, 1));
        // The paging adapter is wrapped in WrapperAdapter before it is attached. The RecyclerView
        // sees the wrapper, while ChangeCallback submits pages to the inner adapter.
        SuggestionsAdapter adapter = new SuggestionsAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.suggestions);
        recyclerView.setAdapter(new WrapperAdapter(adapter));
        // VERTICAL draws a line between stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ViewUtils.configure(recyclerView, 0);
        this.viewModel.pagedUsers.observe(this, new ChangeCallback(adapter, 2));
        TextView emptyView = (TextView) findViewById(R.id.empty);
        View loadingView = findViewById(R.id.loading);
        // Both observers use the activity as lifecycle owner, so updates stop when it is destroyed
        // and the latest value is delivered again after it is recreated.
        this.viewModel.loadState.observe(this, new SuggestionsVisibilityObserver(this, emptyView, loadingView));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ContextWrapping.wrap(base));
    }
}
