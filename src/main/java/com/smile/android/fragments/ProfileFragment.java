/*
 * Shows a user profile, either the signed-in user's own (no usable "user" argument) or another
 * user's by id. onCreate resolves the target id and both view models. onViewCreated wires the
 * header, photo, follow, chat, count and QR views to listener objects and subscribes to the
 * fragment-scoped ProfileViewModel. onResume fetches the user through ApiService when needed, and
 * ProfileLoadCallback feeds the result back. Once a user is known, setupTabs fills the pager with
 * clip grids, four for one's own profile and one for anyone else's. Link, hashtag and mention
 * clicks from LinkTextHelper are routed to MainActivity.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import app.api.ApiService;
import app.dialogs.ConfirmDialogBuilder;
import app.tabs.ProfileTabConfigurator;
import app.text.LinkTextHelper;
import app.ui.LoadState;

import app.ui2.ClickDispatcher;
import app.ui2.DismissUserClickListener;
import app.ui2.DraftGridFragment;
import app.ui2.NavigationClickListener;
import app.ui2.ProfileCancelListener;
import app.ui2.ProfileClickListener;
import app.ui2.ProfileUserObserver;

import app.listeners.FinishOrNavClickListener;
import app.listeners.FragmentActionClickListener;
import app.listeners.IndexedClickListener;
import app.listeners.NavigationClickListener3;
import app.listeners.ObserverCallback;
import app.listeners.ToolbarClickListener;

import app.navigation.ActionShowFollowers;
import app.navigation.ActionShowMessages;

import java.util.ArrayList;

import app.http.ApiCall;
import app.http.ApiCallback;
import app.http.ApiResponse;

public class ProfileFragment extends Fragment implements LinkTextHelper.OnLinkClickListener {

    /**
     * Default for a missing "user" argument; any id at or below it means the signed-in user's own
     * profile.
     */
    public static final int NO_USER_ID = 0;

    /**
     * Null selects the current user's profile; otherwise it is the id to show, and it decides
     * which API call onResume makes and whether the back button and actions row appear.
     */
    public Integer userId;

    public ProfileViewModel profileViewModel;
    public MainActivity.ActivityViewModel activityViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Example: "user"=42 keeps 42; an absent argument gives 0 and an argument of -1 gives -1,
        // and both become null below.
        userId = requireArguments().getInt("user", NO_USER_ID);
        if (userId <= NO_USER_ID) {
            userId = null;
        }

        // Scoped to this fragment, so the loaded user and load state stay with this profile and
        // are not shared with other profile fragments.
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View header = view.findViewById(R.id.header_back);
        header.setOnClickListener(new NavigationClickListener3(this, 3));
        // The back button is shown only when viewing another user; one's own profile hides it.
        header.setVisibility(userId == null ? View.GONE : View.VISIBLE);

        TextView headerText = view.findViewById(R.id.header_title);
        headerText.setText(R.string.profile_label);

        View moreButton = view.findViewById(R.id.header_more);
        moreButton.setOnClickListener(new ToolbarClickListener(this, 4));

        SimpleDraweeView imageView = view.findViewById(R.id.photo);
        imageView.setOnClickListener(new IndexedClickListener(this, 2));

        View actions = view.findViewById(R.id.actions);
        actions.setVisibility(userId == null ? View.GONE : View.VISIBLE);

        MaterialButton followButton = view.findViewById(R.id.follow);
        followButton.setOnClickListener(new ProfileClickListener(this, 1));

        View chatButton = view.findViewById(R.id.chat);
        chatButton.setOnClickListener(new FragmentActionClickListener(this, 2));

        View followersView = view.findViewById(R.id.followers_count);
        followersView.setOnClickListener(new ClickDispatcher(this, 2));

        View osText = view.findViewById(R.id.followed_count);
        osText.setOnClickListener(new FinishOrNavClickListener(this, 3));

        View loadingView = view.findViewById(R.id.loading);
        // The loading view follows loadState only while this view's lifecycle is active.
        profileViewModel.loadState.observe(getViewLifecycleOwner(), new ObserverCallback(this, loadingView, 2));

        View qrButton = view.findViewById(R.id.qr);
        qrButton.setOnClickListener(new NavigationClickListener(this, 3));

        // This single observer gets the views it fills in each time user changes.
        ProfileUserObserver userObserver = new ProfileUserObserver(this, view, imageView, actions, followButton, qrButton);
        profileViewModel.user.observe(getViewLifecycleOwner(), userObserver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // getView() is non-null here because onCreateView always returns an inflated layout, which
        // is created before onResume.
        final ViewPager2 pager = getView().findViewById(R.id.pager);

        // Example: profileChanged false with a user cached skips the request; profileChanged true
        // or no user, with state IDLE, triggers one; state LOADING always skips.
        LoadState loadState = profileViewModel.loadState.getValue();
        User user = profileViewModel.user.getValue();
        // Reload when the activity asks for it or nothing is loaded yet, unless a load is running
        if ((!activityViewModel.profileChanged && user != null) || loadState == LoadState.LOADING) {
            // A cached user still needs tabs if the pager has no adapter, as after the view is
            // recreated while the view model kept the user.
            if (user != null) {
                if (pager.getAdapter() == null) {
                    setupTabs(user);
                }
            }
            return;
        }

        profileViewModel.loadState.postValue(LoadState.LOADING);

        // A null userId fetches the signed-in user, otherwise that id; the response goes to
        // ProfileLoadCallback, which holds this fragment.
        ApiService service = MainApplication.serviceRegistry.create(ApiService.class);
        (userId == null ? service.getProfile() : service.getUser(userId))
                .enqueue(new ProfileLoadCallback(this));
    }

    /**
     * Needs the view to exist. It replaces the pager's adapter with one sized for this user and
     * links the TabLayout through ProfileTabConfigurator.
     */
    public final void setupTabs(final User user) {
        TabLayout tabLayout = getView().findViewById(R.id.tabs);
        final ViewPager2 pager = getView().findViewById(R.id.pager);
        ProfileTabsAdapter adapter = new ProfileTabsAdapter(user, this);
        pager.setAdapter(adapter);

        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, new ProfileTabConfigurator(this));
        mediator.attach();
    }

    /**
     * Does nothing until a user has loaded; otherwise it navigates with ActionShowFollowers
     * carrying the loaded user's id and the follow flag.
     */
    public final void requestFollow(boolean follow) {
        User user = profileViewModel.user.getValue();
        if (user == null) {
            return;
        }

        MainActivity activity = (MainActivity) requireActivity();
        ActionShowFollowers action = new ActionShowFollowers(user.id, follow);
        activity.getNavController().navigate(action);
    }

    /**
     * Does nothing before the user loads, and stops with a toast when the user is blocked.
     * Otherwise it starts a thread through the API with a spinning progress HUD and, on success,
     * opens the messages screen.
     */
    public final void openChat() {
        final User user = profileViewModel.user.getValue();
        if (user == null) {
            return;
        }

        if (user.blocked) {
            Toast.makeText(requireContext(), R.string.message_blocked, Toast.LENGTH_SHORT).show();
            return;
        }

        if (user.blocking) {
            ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(requireContext());
            dialogBuilder.setMessage(R.string.confirmation_unblock_user);
            dialogBuilder.setNegativeButton(R.string.cancel_button, ProfileCancelListener.INSTANCE)
                    .setPositiveButton(R.string.yes_button, new DismissUserClickListener(this)).show();
            return;
        }

        FragmentActivity activity = requireActivity();
        final KProgressHUD progressHud = new KProgressHUD(activity);
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.d(getString(R.string.progress_title));
        progressHud.c(false);
        progressHud.f();

        // Both callbacks finish with the same progressHud call, so success, an HTTP error and a
        // network failure all reach it.
        ApiService apiService = MainApplication.serviceRegistry.create(ApiService.class);
        apiService.createThread(user.id).enqueue(new ApiCallback<Wrappers.Single<com.smile.android.data.models.Thread>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Single<com.smile.android.data.models.Thread>> call,
                                   ApiResponse<Wrappers.Single<com.smile.android.data.models.Thread>> response) {
                if (response != null && response.isSuccessful()) {
                    com.smile.android.data.models.Thread thread = response.body.data;

                    MainActivity activity = (MainActivity) requireActivity();
                    ActionShowMessages action = new ActionShowMessages(
                            "@" + user.username, thread.id);
                    activity.getNavController().navigate(action);
                }
                progressHud.a();
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Single<com.smile.android.data.models.Thread>> call, Throwable error) {
                progressHud.a();
            }
        });
    }

    @Override
    public void onHashtagClick(String hashtag) {
        ArrayList<String> hashtags = new ArrayList<>();
        // Drops the first character, expecting a non-empty tag: "#cats" stores "cats" in the list,
        // while openHashtag still gets "#cats".
        hashtags.add(hashtag.substring(1));

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("hashtags", hashtags);

        MainActivity activity = (MainActivity) requireActivity();
        activity.openHashtag(hashtag, bundle);
    }

    @Override
    public void onUrlClick(String url) {
        MainActivity activity = (MainActivity) requireActivity();
        activity.openLink(url, null, false);
    }

    @Override
    public void onMentionClick(String mention) {
        MainActivity activity = (MainActivity) requireActivity();
        // Drops the leading character, e.g. "@bob" opens the profile for "bob".
        activity.openProfileByUsername(mention.substring(1));
    }

    public static class ProfileViewModel extends ViewModel {
        /**
         * Starts IDLE, so the first onResume, with no user cached and nothing loading, issues the
         * request.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
        /**
         * Stays null until a load delivers a user; onResume, requestFollow and openChat treat null
         * as not loaded.
         */
        public final MutableLiveData<User> user = new MutableLiveData<>();
    }

    public static class ProfileTabsAdapter extends FragmentStateAdapter {
        public final User user;

        public ProfileTabsAdapter(User user, @NonNull Fragment fragment) {
            super(fragment);
            this.user = user;
        }

        @Override
        public int getItemCount() {
            // One's own profile gets four tabs (own clips, liked, saved, DraftGridFragment);
            // anyone else's gets only their clips.
            return user.me ? 4 : 1;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each grid page gets a nested "params" bundle, plus a null title and ads turned off.
            Bundle queryParams = new Bundle();
            switch (position) {
                case 1: {
                    queryParams.putBoolean("liked", true);
                    break;
                }

                case 2: {
                    queryParams.putBoolean("saved", true);
                    break;
                }

                case 3:
                    return new DraftGridFragment();

                // Position 0 identifies one's own clips with the "mine" flag and another user's
                // with their id.
                default: {
                    if (!user.me) {
                        queryParams.putInt("user", user.id);
                    } else {
                        queryParams.putBoolean("mine", true);
                    }
                    break;
                }
            }

            ClipGridFragment fragment = new ClipGridFragment();
            Bundle bundle = new Bundle();
            bundle.putBundle("params", queryParams);
            bundle.putString("title", null);
            bundle.putBoolean("ads", false);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
