/*
 * Builds the discover screen: a header, an optional horizontal row of live streams, a vertical
 * list of clip sections that each hold their own horizontal paged row of clips, a challenges list,
 * and an optional banner ad. onCreate looks up the ad and obtains both view models. onViewCreated
 * binds views and registers LiveData observers tied to the view lifecycle. onResume starts the
 * challenges request at most once per load and refreshes live streams. DiscoverViewModel keeps the
 * paged section and stream lists and their load states across view recreation, while goLive asks
 * the server for a new stream and startLiveStream opens it.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import ads.BannerAd;

import app.api.ApiService;

import be.r2;

import app.wiring.FragmentCallback;
import bindings.UserPhotoObserver;

import bp.n0_2;
import bp.w_2;

import callbacks.ListObserver;
import callbacks.StateObserver;
import callbacks.SwipeRefreshListener;

import clips.ClipListObserver;
import clips.ClipStateMapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.LiveStreamAgoraActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Advertisement;
import com.smile.android.data.models.Challenge;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.ClipSection;
import com.smile.android.data.models.LiveStream;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import app.ui.KeyedDiffCallback;
import app.ui.LoadState;

import events.LiveStreamStartStopEvent;

import handlers.ClipKeyExtractor;
import app.billing.MainCallbacks;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClipClickListener2;
import app.listeners.MultiActionClickListener;
import app.listeners.NavigationClickListener3;
import app.listeners.ObserverCallback;
import app.listeners.StickerVisibilityObserver;
import app.listeners.ToolbarClickListener;

import app.listeners2.LoadStateGetters;

import observers.LiveStreamStateMapper;
import observers.SectionStateObserver;

import oq.a0_2;

import org.greenrobot.eventbus.ThreadMode;

import app.paging.ClipDataSource;
import app.paging.ClipSectionDataSource;
import app.paging.LiveStreamDataSource;

import s2.f0_2;
import s2.m0_2;
import s2.r;

import ebml.ExtractorFactory;

import streams.LiveStreamKeyExtractor;

import app.ui2.ChallengeFragment;
import app.ui2.ClipSectionClickListener;
import app.ui2.ItemClickListener;
import app.ui2.MultiClickListener;
import app.ui2.ViewObserver;

import common.AdManager;
import utils.CountFormatter;

public class DiscoverFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public ViewPager2 viewPager;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, and
     * autoScrollRunnable is posted and removed through this same instance.
     */
    public final Handler handler = new Handler();
    public DiscoverViewModel viewModel;
    public MainActivity.ActivityViewModel mainViewModel;
    public BannerAd bannerAd;

    /**
     * Advances the challenges pager by one page and reposts itself, so it keeps cycling until
     * onPause removes it.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            final RecyclerView.Adapter<?> adapter = viewPager.getAdapter();

            // The modulo wraps the last page back to the first: with 3 pages and current item 2,
            // (2 + 1) % 3 = 0.
            final int nextItem = (viewPager.getCurrentItem() + 1) % adapter.getItemCount();
            viewPager.setCurrentItem(nextItem);

            // The delay is read from resources on every tick rather than cached.
            final int interval = getResources().getInteger(R.integer.challenges_auto_scroll_interval);
            handler.postDelayed(this, interval);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            final ImageView headerBack = view.findViewById(R.id.header_back);
            headerBack.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_baseline_travel_explore_24));
            headerBack.setOnClickListener(new MultiActionClickListener(this, 3));

            // INVISIBLE rather than GONE keeps the button's space in the header when news is
            // disabled.
            if (! getResources().getBoolean(R.bool.news_enabled)) {
                headerBack.setVisibility(View.INVISIBLE);
            }
        }

        {
            final TextView headerTitle = view.findViewById(R.id.header_title);
            headerTitle.setText(R.string.discover_label);
        }

        {
            final ImageButton headerMore = view.findViewById(R.id.header_more);
            headerMore.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_baseline_search_24));
            headerMore.setOnClickListener(new NavigationClickListener3(this, 1));
        }

        // The flag is read once per view creation and decides both the container's visibility and
        // whether any live-stream views are wired at all.
        final boolean liveStreams = getResources().getBoolean(R.bool.live_streaming_enabled);
        view.findViewById(R.id.live_streams_container).setVisibility(liveStreams ? View.VISIBLE : View.GONE);

        if (liveStreams) {
            final View self = view.findViewById(R.id.live_stream_self);
            // The self entry is shown in either case; only a logged-in user gets the photo click
            // handler and the user observer that fills the photo.
            final boolean selfVisible = mainViewModel.isLoggedIn();
            self.setVisibility(View.VISIBLE);

            if (selfVisible) {
                final SimpleDraweeView selfPhoto = view.findViewById(R.id.photo);
                selfPhoto.setOnClickListener(new ToolbarClickListener(this, 1));
                mainViewModel.user.observe(getViewLifecycleOwner(), new UserPhotoObserver(view, selfPhoto));
            }

            final RecyclerView streams = view.findViewById(R.id.live_streams);
            streams.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            u6.d_2.i(streams, 1);

            final LiveStreamAdapter streamsAdapter = new LiveStreamAdapter();
            streams.setAdapter(new io.c_2(streamsAdapter));

            // Paged stream lists from the view model flow into streamsAdapter, which reads its
            // rows from them in onBindViewHolder.
            viewModel.liveStreams.observe(getViewLifecycleOwner(), new ListObserver(streamsAdapter, 5));

            {
                final View loading = view.findViewById(R.id.loading);
                final View empty = view.findViewById(R.id.empty);
                // The empty and loading views follow liveStreamsState, which DiscoverViewModel
                // derives from the stream factory's current data source.
                viewModel.liveStreamsState.observe(getViewLifecycleOwner(), new StickerVisibilityObserver(this, empty, loading, 1));
            }
        }

        {
            final RecyclerView sections = view.findViewById(R.id.sections);

            final SectionAdapter sectionsAdapter = new SectionAdapter();
            sections.setAdapter(new io.c_2(sectionsAdapter));

            final SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
            // Pull-to-refresh is handed to SwipeRefreshListener; sectionsState below drives both
            // the swipe indicator and the loading2 view.
            swipe.setOnRefreshListener(new SwipeRefreshListener(this, 4));
            viewModel.sections.observe(getViewLifecycleOwner(), new FragmentCallback(sectionsAdapter, 4));

            final View loading = view.findViewById(R.id.loading2);
            viewModel.sectionsState.observe(getViewLifecycleOwner(), new ObserverCallback(swipe, loading, 1));
        }

        {
            // Challenge lists set on the view model, for example by the request started in
            // onResume, reach MainCallbacks with this fragment.
            viewModel.challenges.observe(getViewLifecycleOwner(), new MainCallbacks(this));
        }

        viewModel.loadState.observe(getViewLifecycleOwner(), StateObserver.INSTANCE);

        // bannerAd exists only when onCreate found an advertisement for this screen, so without
        // one no ad is loaded.
        if (bannerAd != null) {
            bannerAd.load(requireContext(), new ViewObserver(view, 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        {
            // Skips the request when loadState reads LOADED or LOADING; any other state, including
            // the initial IDLE set by DiscoverViewModel, starts a new challenges request.
            final LoadState state = viewModel.loadState.getValue();
            if (state != LoadState.LOADED && state != LoadState.LOADING) {
                // The state is moved to LOADING before the request starts, so a resume while that
                // request is still running does not start a second one.
                viewModel.loadState.postValue(LoadState.LOADING);

                final ApiService service = MainApplication.serviceRegistry.get(ApiService.class);
                service.getChallenges().J(new DiscoverChallengesCallback(this));
            }
        }

        // Runs on every resume, so the stream row is refreshed whenever the screen comes back to
        // the foreground.
        invalidateLiveStreams();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this removal the runnable would keep reposting itself and paging the pager while
        // the fragment is paused.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the matching call in onStop, so the fragment is registered only between
        // start and stop; this is the window in which onLiveStreamStartStopEvent can run.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * The annotation's ThreadMode.MAIN asks for delivery on the main thread, so a stream starting
     * or stopping elsewhere refreshes the row here.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStreamStartStopEvent(LiveStreamStartStopEvent data) {
        invalidateLiveStreams();
    }

    /**
     * Does nothing when live streaming is disabled or when the factory has no current data source
     * yet, for example before the paged list first loads.
     */
    public final void invalidateLiveStreams() {
        if (getResources().getBoolean(R.bool.live_streaming_enabled)) {
            final LiveStreamDataSource dataSource = viewModel.liveStreamFactory.source.getValue();
            if (dataSource != null) {
                dataSource.b.a();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up the advertisement for the "discover" screen and "banner" slot; a null result
        // leaves bannerAd null and turns off the ad in onViewCreated.
        final Advertisement advertisement = AdManager.getAdvertisement("discover", "banner");
        if (advertisement != null) {
            bannerAd = new BannerAd(advertisement);
        }

        // Runs in onCreate, before onViewCreated, so both view models are set before any view code
        // reads them.
        viewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);
        // Scoped to the activity, so this is the same ActivityViewModel instance that other fragments
        // of MainActivity obtain, and it carries the shared user and login state.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
    }

    /**
     * Wraps one section id in a list under "sections": id 7 becomes a bundle with sections = [7].
     * The same key and shape are used for ClipDataSource.Factory in SectionAdapter.
     */
    public static void openSection(final DiscoverFragment fragment, final String screen, final int clipSectionId) {
        final ArrayList<Integer> sections = new ArrayList<>();
        sections.add(clipSectionId);

        final Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("sections", sections);
        ((MainActivity) fragment.requireActivity()).openScreen(screen, bundle);
    }

    /**
     * Only streams whose service is "agora" open an activity; any other service value, or null,
     * does nothing.
     */
    public static void startLiveStream(final DiscoverFragment fragment, final LiveStream stream) {
        if ("agora".equals(stream.service)) {
            // Passes whatever user value mainViewModel holds at this moment, together with the
            // stream, to LiveStreamAgoraActivity.
            final User user = fragment.mainViewModel.user.getValue();

            final Intent intent = new Intent(fragment.requireContext(), LiveStreamAgoraActivity.class);
            intent.putExtra("live_stream", stream);
            intent.putExtra("user", user);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }

    /**
     * Shows a progress HUD, asks the server to create a stream, then opens it through
     * startLiveStream; paidOnly is sent as 1 and otherwise as 0.
     */
    public final void goLive(boolean paidOnly) {
        final FragmentActivity context = requireActivity();

        final KProgressHUD progress = new KProgressHUD(context);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.d(getString(R.string.progress_title));
        progress.c(false);
        progress.f();

        final ApiService service = MainApplication.serviceRegistry.get(ApiService.class);
        service.createLiveStream(paidOnly ? 1 : 0).J(new oq.d_2<Wrappers.Single<LiveStream>>() {
            @Override
            public void i(final oq.b_2<Wrappers.Single<LiveStream>> call, final a0_2<Wrappers.Single<LiveStream>> response) {
                // progress.a() is called first on both the response path and the failure path, so
                // the HUD set up before the request is handled in every outcome.
                progress.a();

                // A null response, or one for which response.a() is false, is reported as a server
                // error; only a passing response supplies the stream from its data field, which is
                // opened while the fragment still has its host. The toasts use the activity, as the
                // fragment may be detached by the time the reply comes.
                if (response != null && response.a()) {
                    final LiveStream stream = response.b.data;
                    if (getContext() != null) {
                        startLiveStream(DiscoverFragment.this, stream);
                    }
                } else {
                    Toast.makeText(context, R.string.error_server, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void d(final oq.b_2<Wrappers.Single<LiveStream>> call, final Throwable t) {
                progress.a();
                Toast.makeText(context, R.string.error_internet, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The live badge is switched on when the holder is created, so every row built with this
     * holder shows it.
     */
    public static class StreamViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView photoView;
        public TextView usernameView;

        public StreamViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.photo);
            usernameView = itemView.findViewById(R.id.username);

            itemView.findViewById(R.id.live).setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner class rather than a static one, because it needs the fragment's requireContext() to
     * inflate rows.
     */
    public class LiveStreamAdapter extends f0_2<LiveStream, StreamViewHolder> {
        public final DiscoverFragment fragment = DiscoverFragment.this;

        public LiveStreamAdapter() {
            // Rows are compared through keys taken by LiveStreamKeyExtractor, applied through
            // KeyedDiffCallback.
            super(new KeyedDiffCallback<>(LiveStreamKeyExtractor.INSTANCE));
        }

        @NonNull
        @Override
        public StreamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(requireContext());
            final View view = inflater.inflate(R.layout.item_live_stream_publisher, parent, false);
            return new StreamViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull StreamViewHolder viewHolder, int position) {
            final LiveStream stream = a.b(position);

            // TextUtils.isEmpty treats both null and "" as empty, so a user without a photo gets
            // the local placeholder instead of an image request.
            if (TextUtils.isEmpty(stream.user.photo)) {
                viewHolder.photoView.setActualImageResource(R.drawable.user_placeholder);
            } else {
                viewHolder.photoView.setImageURI(stream.user.photo);
            }

            viewHolder.usernameView.setText(stream.user.username);
            viewHolder.usernameView.setVisibility(View.VISIBLE);
            // A click hands the adapter and this row's stream to ItemClickListener.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, stream, 0));
        }
    }

    /**
     * Builds a new ChallengeFragment for each page, with that page's challenge as a parcelable
     * under "challenge". The page count follows the list object passed to the constructor.
     */
    public static class ChallengePagerAdapter extends FragmentStateAdapter {
        public final List<Challenge> challenges;

        public ChallengePagerAdapter(Fragment host, List<Challenge> challenges) {
            super(host);
            this.challenges = challenges;
        }

        @NonNull
        @Override
        public Fragment createFragment(final int position) {
            final Challenge challenge = challenges.get(position);

            final Bundle bundle = new Bundle();
            bundle.putParcelable("challenge", challenge);

            final ChallengeFragment fragment = new ChallengeFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getItemCount() {
            return challenges.size();
        }
    }

    /**
     * Outlives the fragment's view, so the paged lists, their factories and the challenge load
     * state are kept when the view is rebuilt.
     */
    public static class DiscoverViewModel extends ViewModel {
        public final ClipSectionDataSource.ClipSectionDataSourceFactory clipSectionFactory;
        public final LiveStreamDataSource.Factory liveStreamFactory;
        public final LiveData<s2.c0_2<ClipSection>> sections;
        public final LiveData<s2.c0_2<LiveStream>> liveStreams;
        public final MutableLiveData<LoadState> loadState;
        public final LiveData<LoadState> sectionsState;
        public final LiveData<LoadState> liveStreamsState;

        public final MutableLiveData<List<Challenge>> challenges;

        public DiscoverViewModel() {
            // Starts at IDLE, the state in which onResume starts the first challenges request.
            loadState = new MutableLiveData<>(LoadState.IDLE);
            challenges = new MutableLiveData<>();

            // Both paged lists share this config: 15, 15, true, 45 (three times the page size) and
            // Integer.MAX_VALUE. SectionAdapter repeats the same values for each section's clips.
            final int PAGE_SIZE = 15;
            final s2.c0_2.b_2 config = new s2.c0_2.b_2(PAGE_SIZE, PAGE_SIZE,
                    true, 3 * PAGE_SIZE, Integer.MAX_VALUE);

            clipSectionFactory = new ClipSectionDataSource.ClipSectionDataSourceFactory();
            liveStreamFactory = new LiveStreamDataSource.Factory();

            // Each state LiveData is mapped from its factory's current data source, so it follows
            // the newest source each time one replaces another.
            sectionsState = Transformations.switchMap(clipSectionFactory.dataSourceLiveData, LoadStateGetters.SECTION_STATE_GETTER);
            liveStreamsState = Transformations.switchMap(liveStreamFactory.source, LiveStreamStateMapper.INSTANCE);

            // Each list gets its own dispatcher value, and that value is passed both to the source
            // wrapper and as the last constructor argument.
            final w_2 sectionsDispatcher = r2.i(ArchTaskExecutor.getIOThreadExecutor());
            sections = new r<>(n0_2.a, null, config,
                    new m0_2<>(sectionsDispatcher, new s2.e_2(sectionsDispatcher, clipSectionFactory)),
                    r2.i(ArchTaskExecutor.getMainThreadExecutor()), sectionsDispatcher);

            final w_2 liveStreamsDispatcher = r2.i(ArchTaskExecutor.getIOThreadExecutor());
            liveStreams = new r<>(n0_2.a, null, config,
                    new m0_2<>(liveStreamsDispatcher, new s2.e_2(liveStreamsDispatcher, liveStreamFactory)),
                    r2.i(ArchTaskExecutor.getMainThreadExecutor()), liveStreamsDispatcher);
        }
    }

    /**
     * Inner, like the other adapters, so it can reach requireContext() and getResources(); each
     * instance is built for exactly one section id.
     */
    public class ClipAdapter extends f0_2<Clip, ClipViewHolder> {
        public final DiscoverFragment discoverFragment = DiscoverFragment.this;
        public final int sectionId;

        public ClipAdapter(final int sectionId) {
            super(new KeyedDiffCallback<>(ClipKeyExtractor.INSTANCE));
            this.sectionId = sectionId;
        }

        @NonNull
        @Override
        public ClipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(requireContext());
            final View view = inflater.inflate(R.layout.item_clip_discover, parent, false);
            return new ClipViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final ClipViewHolder viewHolder, final int position) {
            final Clip clip = a.b(position);

            // CountFormatter.format turns the raw like count into the label shown on the card.
            viewHolder.likesView.setText(CountFormatter.format(clip.likesCount));

            // Read on every bind; when it is false the row shows only the static screenshot,
            // loaded through Fresco.
            if (getResources().getBoolean(R.bool.discover_previews_enabled)) {
                final RequestBuilder<Drawable> request = Glide.with(requireContext()).asDrawable();
                request.load(clip.preview);

                // A second Glide request for the screenshot, given the same t4.l_2.c and t4.h_2
                // pair of arguments as the main request.
                final RequestBuilder<Drawable> screenshot = Glide.with(requireContext())
                        .load(clip.screenshot)
                        .centerCrop();
                // The screenshot request is set as the preview request's thumbnail before that
                // request is started below.
                request.thumbnail(screenshot);

                final RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_camera_placeholder);

                // The options carry ic_camera_placeholder and the same arguments as the screenshot
                // request; the combined request is then loaded into the preview view.
                request.apply(options.centerCrop())
                        .into(viewHolder.previewView);
            } else {
                viewHolder.previewView.setImageURI(clip.screenshot);
            }

            // A click hands the adapter, the clip and the value 1 to ClipClickListener2.
            viewHolder.itemView.setOnClickListener(new ClipClickListener2(this, clip, 1));
        }
    }

    public static class ClipViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView previewView;
        public TextView likesView;

        public ClipViewHolder(final View itemView) {
            super(itemView);
            previewView = itemView.findViewById(R.id.preview);
            likesView = itemView.findViewById(R.id.likes);
        }
    }

    /**
     * Inner so it can use requireContext(); the horizontal layout manager is set once per holder,
     * not on every bind.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView allView;
        public RecyclerView clipsView;
        public ProgressBar loadingView;
        // The section load state and clip list that this holder observes since its last bind.
        public LiveData<LoadState> loadState;
        public LiveData<?> clips;

        public SectionViewHolder(final View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            allView = itemView.findViewById(R.id.all);
            clipsView = itemView.findViewById(R.id.clips);
            loadingView = itemView.findViewById(R.id.loading);

            clipsView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            u6.d_2.i(clipsView, 1);
        }
    }

    public class SectionAdapter extends f0_2<ClipSection, SectionViewHolder> {
        public final DiscoverFragment fragment = DiscoverFragment.this;

        public SectionAdapter() {
            super(new KeyedDiffCallback<>(ExtractorFactory.factory));
        }

        @NonNull
        @Override
        public SectionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(requireContext());
            final View view = inflater.inflate(R.layout.item_discover_section, parent, false);
            return new SectionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final SectionViewHolder viewHolder, final int position) {
            final ClipSection section = a.b(position);

            viewHolder.allView.setOnClickListener(new ClipSectionClickListener(this, section));
            // The "see all" label contains the section's total clip count after formatting with
            // CountFormatter.
            viewHolder.allView.setText(getString(R.string.see_all_label, CountFormatter.format(section.clipsCount)));

            // Clicks on the title and on the "see all" text go to two different listener classes,
            // each given this adapter and the section.
            viewHolder.titleView.setOnClickListener(new MultiClickListener(this, section, 1));
            viewHolder.titleView.setText(section.name);

            // Every bind builds a new ClipAdapter and a new paged clip list for this section, so a
            // recycled holder switches to the new section's clips.
            final ClipAdapter clipAdapter = new ClipAdapter(section.id);
            viewHolder.clipsView.setAdapter(new io.b_2(clipAdapter));

            {
                final s2.c0_2.b_2 config = new s2.c0_2.b_2(15, 15,
                        true, 3 * 15, Integer.MAX_VALUE);

                // The bundle uses the same "sections" list shape as openSection, holding only this
                // section's id.
                final ArrayList<Integer> integers = new ArrayList<>();
                integers.add(section.id);

                final Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("sections", integers);

                final ClipDataSource.Factory factory = new ClipDataSource.Factory(bundle);

                // The previous bind's section stops being observed, so only this section updates
                // the holder.
                if (viewHolder.loadState != null) {
                    viewHolder.loadState.removeObservers(getViewLifecycleOwner());
                    viewHolder.clips.removeObservers(getViewLifecycleOwner());
                }

                // This section's load state, mapped by ClipStateMapper, is passed to
                // SectionStateObserver on the holder. It stays observed until the holder is bound
                // again or the fragment's view lifecycle ends.
                viewHolder.loadState = Transformations.switchMap(factory.source, ClipStateMapper.INSTANCE);
                viewHolder.loadState.observe(getViewLifecycleOwner(), new SectionStateObserver(viewHolder, 4));

                final w_2 clipsDispatcher = r2.i(ArchTaskExecutor.getIOThreadExecutor());
                // Built like the view model's lists, with the same config and its own dispatcher;
                // pages reach clipAdapter through ClipListObserver.
                viewHolder.clips = new r<>(n0_2.a, null, config,
                        new m0_2<>(clipsDispatcher, new s2.e_2(clipsDispatcher, factory)),
                        r2.i(ArchTaskExecutor.getMainThreadExecutor()), clipsDispatcher);
                viewHolder.clips.observe(getViewLifecycleOwner(), new ClipListObserver(clipAdapter));
            }
        }
    }
}
