/*
 * Shows a paged list of users who follow, or are followed by, the user whose id is passed in the
 * arguments. The arguments feed a view model that is looked up in, or added to, the fragment's own
 * ViewModelStore. The view model builds a paged users LiveData and a loadState LiveData from one
 * UserDataSource factory. Once the view exists, the fragment observes both with the view lifecycle
 * owner. Users go through FollowersAdapter into recycled FollowerViewHolder rows, and load state
 * drives the empty text and loading indicator.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import be.r2;

import bp.n0_2;
import bp.w_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

import app.ui2.LoadingVisibilityObserver;
import app.ui2.FieldExtractor;
import app.ui2.ViewObserver;

import app.ui.KeyedDiffCallback;
import app.ui.LoadState;

import app.paging.UserDataSource;

import app.util.CountFormatter;

import io.HorizontalAdapter;

import playback.KeySelectors;

import pd.sg_2;

import s2.f0_2;
import s2.m0_2;
import s2.r;

import app.listeners.ItemButtonListener;
import app.listeners.ProfileClickListener;

public class FollowersFragment extends Fragment {

    public static final int NO_VALUE = 0;

    public MainActivity.ActivityViewModel activityViewModel;
    public FollowersViewModel viewModel;

    /**
     * Read from the arguments in onCreate. It picks the header title and the empty-list text, and
     * it is passed to the view model factory.
     */
    public boolean following;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when the fragment was created without arguments, and getInt
        // yields 0 when the "user" key is missing.
        final int user = requireArguments().getInt("user");
        following = requireArguments().getBoolean("following");
        final ViewModelProvider.Factory factory =
                new FollowersViewModel.FollowersViewModelFactory(user, following);

        // The view model is kept in the fragment's store, so a retained one keeps the user and
        // following values it was first built with.
        viewModel = new ViewModelProvider(this, factory).get(FollowersViewModel.class);
        // Scoped to the activity, so every fragment of that activity that asks for it gets the
        // same instance. The adapter reads the login state from it.
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_followers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.header_title))
                .setText(following ? R.string.following_label : R.string.followers_label);
        // The back arrow goes through the activity's normal back handling instead of popping this
        // fragment directly.
        view.findViewById(R.id.header_back).setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        final FollowersAdapter adapter = new FollowersAdapter();
        final RecyclerView recyclerView = view.findViewById(R.id.followers);
        // The list adapter is wrapped in a HorizontalAdapter before it is set, so the RecyclerView
        // never holds FollowersAdapter directly.
        recyclerView.setAdapter(new HorizontalAdapter(adapter));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        u6.d_2.i(recyclerView, 0);

        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // though the view model lives on. This avoids writing into a dead adapter.
        viewModel.users.observe(getViewLifecycleOwner(), new ViewObserver(adapter, 2));

        final TextView textView = view.findViewById(R.id.empty);
        textView.setText(following ? R.string.empty_followings : R.string.empty_followers);

        final View loadingView = view.findViewById(R.id.loading);
        // The same empty TextView is handed to the load-state observer together with the loading
        // view, so visibility follows load state and not the users list.
        viewModel.loadState.observe(getViewLifecycleOwner(),
                new LoadingVisibilityObserver(this, textView, loadingView, 0));
    }

    /**
     * Holds paging state across configuration changes. Both LiveData fields come from one
     * UserDataSource factory, so the list and its load state describe the same source.
     */
    public static class FollowersViewModel extends ViewModel {

        public final LiveData<s2.c0_2<User>> users;
        public final LiveData<LoadState> loadState;

        public FollowersViewModel(int user, boolean following) {
            // The fourth argument is 15 * 3 = 45, three times the 15 given in the first two
            // arguments.
            s2.c0_2.b_2 config = new s2.c0_2.b_2(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            UserDataSource.UserDataSourceFactory userDataSourceFactory =
                    new UserDataSource.UserDataSourceFactory(user, following);
            // loadState is the factory's dataSourceLiveData mapped through
            // FieldExtractor.userLoadState. A new data source therefore produces a new load-state
            // stream.
            loadState = Transformations.switchMap(userDataSourceFactory.dataSourceLiveData,
                    FieldExtractor.userLoadState);
            n0_2 scope = n0_2.a;
            w_2 fetchDispatcher = r2.i(ArchTaskExecutor.getIOThreadExecutor());
            sg_2.k(fetchDispatcher, "fetchDispatcher");
            // The factory is cast to s2.d_2.b_2. If UserDataSourceFactory were not of that type,
            // this constructor would throw ClassCastException.
            m0_2 pagingSourceFactory = new m0_2<>(fetchDispatcher,
                    new s2.e_2(fetchDispatcher, (s2.d_2.b_2) userDataSourceFactory));
            // The same fetchDispatcher is used here and inside pagingSourceFactory.
            users = new r<>(scope, null, config, pagingSourceFactory, r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }

        /**
         * Carries the constructor arguments that the no-argument ViewModel machinery cannot
         * supply. It ignores modelClass and always builds a FollowersViewModel.
         */
        public static class FollowersViewModelFactory implements ViewModelProvider.Factory {
            public final int user;
            public final boolean following;

            public FollowersViewModelFactory(int user, boolean following) {
                this.user = user;
                this.following = following;
            }

            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FollowersViewModel(user, following);
            }
        }
    }

    /**
     * Inner, not static, because binding needs requireContext and activityViewModel from the
     * enclosing fragment. Rows are diffed by USER_KEY, so a user whose key stays the same keeps
     * its row.
     */
    public class FollowersAdapter extends f0_2<User, FollowerViewHolder> {

        public FollowersAdapter() {
            super(new KeyedDiffCallback<>(KeySelectors.USER_KEY));
        }

        @NonNull
        @Override
        public FollowerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_user, parent, false);
            return new FollowerViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull FollowerViewHolder holder, int position) {
            final User user = a.b(position);

            if (TextUtils.isEmpty(user.photo)) {
                // TextUtils.isEmpty is true for both null and "", so users with no photo get the
                // fixed drawable.
                holder.photoView.setActualImageResource(R.drawable.placeholder_avatar);
            } else {
                holder.photoView.setImageURI(user.photo);
            }
            holder.nameView.setText(user.name);
            // Prefixes the handle, so username "jane" shows as "@jane".
            holder.usernameView.setText('@' + user.username);
            holder.followersView.setText(CountFormatter.format(user.followersCount));
            holder.verifiedView.setVisibility(user.verified ? View.VISIBLE : View.GONE);

            // Listeners are set again on every bind because holders are recycled, and a stale
            // listener would act on the previous row's user.
            holder.followButton.setOnClickListener(new ItemButtonListener(this, user, 1));
            // The follow button shows only when someone is logged in, the row is not the current
            // user, and that user is not already followed. Every bind sets visibility both ways,
            // so a recycled row never keeps the old state.
            final boolean visible = activityViewModel.isLoggedIn() && !user.me && !user.followed();
            holder.followButton.setVisibility(visible ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(new ProfileClickListener(this, user, 1));
        }
    }

    /**
     * Looks each child view up once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    public static class FollowerViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView photoView;
        public TextView nameView;
        public TextView usernameView;
        public TextView followersView;
        public ImageView verifiedView;
        public Button followButton;

        public FollowerViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo);
            nameView = itemView.findViewById(R.id.name);
            usernameView = itemView.findViewById(R.id.username);
            followersView = itemView.findViewById(R.id.followers);
            verifiedView = itemView.findViewById(R.id.verified);
            followButton = itemView.findViewById(R.id.follow);
        }
    }
}
