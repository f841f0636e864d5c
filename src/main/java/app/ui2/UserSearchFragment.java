/*
 * Searches users for the activity-wide search query and lists the paged results with photo, name,
 * handle, follower count and verified badge. onCreate obtains the shared
 * MainActivity.ActivityViewModel, then reuses or creates a fragment-scoped UserSearchViewModel
 * seeded with the query's current value. onViewCreated connects userList to the adapter, loadState
 * to the empty and loading views, and searchQuery to a ChangeCallback. Rows are matched by
 * UserKeyFunction's key, and taps go to a QrScanListener holding the row's user.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LoadStateObserver;
import app.listeners.QrScanListener;
import app.paging.UserQuerySource;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import app.util.CountFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

import pd.sg_2;

import playback.ChangeCallback;
import playback.ListCallback;
import playback.LoadStateFunction;
import playback.UserKeyFunction;

public class UserSearchFragment extends Fragment {

    public static final int DEFAULT_TAB_INDEX = 0;
    public MainActivity.ActivityViewModel mainViewModel;
    public UserSearchFragment.UserSearchViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.ActivityViewModel activityViewModel = mainViewModel =
                new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
        // The factory is built with the query as read now, and it takes effect only if the store
        // below holds no model yet, so a retained model keeps its original query.
        androidx.lifecycle.d0.b_2 factory =
                new UserSearchViewModel.UserViewModelFactory(activityViewModel.searchQuery.getValue());
        // Same lookup as the view model provider does, keyed by the class name
        androidx.lifecycle.e0_2 viewModelStore = new androidx.lifecycle.e0_2(getViewModelStore());
        String canonicalName = UserSearchViewModel.class.getCanonicalName();
        // A null canonical name marks a local or anonymous class, which cannot form the key, so it
        // is refused before any lookup.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<UserSearchViewModel> modelClass = UserSearchViewModel.class;
        // The store key is the fixed DefaultKey prefix followed by the canonical name, so this
        // fragment's store holds at most one UserSearchViewModel.
        String key = e.f_2.c("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        androidx.lifecycle.c0_2 model = viewModelStore.a.get(key);
        // A null or foreign entry fails isInstance and leads to creation, while a matching one is
        // reused without building anything.
        if (modelClass.isInstance(model)) {
            if (factory instanceof androidx.lifecycle.d0.e_2) {
                ((androidx.lifecycle.d0.e_2) factory).a(model);
            }
        } else {
            model = factory instanceof androidx.lifecycle.d0.c_2
                    ? ((androidx.lifecycle.d0.c_2) factory).b(key, UserSearchViewModel.class)
                    : factory.create(UserSearchViewModel.class);
            // The new model goes under the key, and any value it displaces gets onCleared before
            // being dropped.
            androidx.lifecycle.c0_2 previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (UserSearchViewModel) model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_users, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final UserAdapter adapter = new UserAdapter();
        final RecyclerView usersView = view.findViewById(R.id.users);
        usersView.setAdapter(new io.c_2(adapter));
        usersView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        u6.d_2.i(usersView, 0);

        // Registrations use the view lifecycle owner, so each is bound to the current view rather
        // than to the fragment.
        viewModel.userList.observe(getViewLifecycleOwner(), new ListCallback(adapter, 5));

        final TextView emptyView = view.findViewById(R.id.empty);
        final View loadingView = view.findViewById(R.id.loading);
        viewModel.loadState.observe(getViewLifecycleOwner(), new LoadStateObserver(this, emptyView, loadingView, 1));

        mainViewModel.searchQuery.observe(getViewLifecycleOwner(), new ChangeCallback(this, 5));
    }

    public static class UserSearchViewModel extends androidx.lifecycle.c0_2 {

        public final LiveData<s2.c0_2<User>> userList;
        public final LiveData<LoadState> loadState;

        public final UserQuerySource.Factory userSource;

        public UserSearchViewModel(String query) {
            // Paging settings are the fixed values 15, 15, true, 15 * 3 = 45 and
            // Integer.MAX_VALUE, the same as the hashtag search model's.
            final s2.c0_2.b_2 config = new s2.c0_2.b_2(15,
                    15, true, 15 * 3, Integer.MAX_VALUE);

            // userSource is created before loadState and the paged list because both read it:
            // loadState maps userSource.source through LoadStateFunction, and the source factory
            // wraps userSource itself.
            userSource = new UserQuerySource.Factory(query);
            loadState = Transformations.switchMap(userSource.source, LoadStateFunction.INSTANCE);

            bp.n0_2 scope = bp.n0_2.a;
            bp.w_2 fetchDispatcher = be.r2.i(ArchTaskExecutor.getIOThreadExecutor());
            sg_2.k(fetchDispatcher, "fetchDispatcher");
            s2.m0_2 sourceFactory = new s2.m0_2<>(fetchDispatcher,
                    new s2.e_2(fetchDispatcher, (s2.d_2.b_2) userSource));
            userList = new s2.r<>(scope, null, config, sourceFactory, be.r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }

        public static class UserViewModelFactory implements androidx.lifecycle.d0.b_2 {

            public final String query;

            public UserViewModelFactory(String query) {
                this.query = query;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.c0_2> T create(Class<T> modelClass) {
                // Always builds a UserSearchViewModel with the stored query, whatever class is
                // asked for.
                return (T) new UserSearchFragment.UserSearchViewModel(query);
            }
        }
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView photoView;
        public TextView nameView;
        public TextView usernameView;
        public TextView followersView;
        public ImageView verifiedView;
        public View followButton;

        public UserViewHolder(View view) {
            super(view);

            photoView = (SimpleDraweeView) view.findViewById(R.id.photo);
            nameView = (TextView) view.findViewById(R.id.name);
            usernameView = (TextView) view.findViewById(R.id.username);
            followersView = (TextView) view.findViewById(R.id.followers);
            verifiedView = (ImageView) view.findViewById(R.id.verified);
            followButton = view.findViewById(R.id.follow);
        }
    }

    public class UserAdapter extends s2.f0_2 {

        public UserAdapter() {
            // Rows are matched between list updates by the key from UserKeyFunction.
            super(new KeyedDiffCallback<>(UserKeyFunction.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_user, parent, false);
            return new UserViewHolder(view);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserViewHolder viewHolder = (UserViewHolder) holder;
            User user = (User) a.b(position);

            // Users without a photo, null or empty by TextUtils.isEmpty, get the bundled
            // placeholder image instead of a URI load.
            if (TextUtils.isEmpty(user.photo))
                viewHolder.photoView.setActualImageResource(R.drawable.image_placeholder_defaultuser);
            else
                viewHolder.photoView.setImageURI(user.photo);

            viewHolder.nameView.setText(user.name);
            cb.p.c(e.e_2.d('@'), user.username, viewHolder.usernameView);
            // The follower count goes through CountFormatter, the same formatter the hashtag clip
            // counts use.
            viewHolder.followersView.setText(CountFormatter.format(user.followersCount));
            // A verified user shows the badge; otherwise View.GONE removes it from the layout.
            viewHolder.verifiedView.setVisibility(user.verified ? View.VISIBLE : View.GONE);

            // The follow button is hidden on every row, so search results offer no follow action.
            viewHolder.followButton.setVisibility(View.GONE);

            viewHolder.itemView.setOnClickListener(new QrScanListener(this, user, 2));
        }
    }
}
