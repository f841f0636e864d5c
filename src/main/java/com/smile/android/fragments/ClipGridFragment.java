/*
 * Shows a three-column paged grid of clips, optionally headed by a song card and a banner ad.
 * onCreate turns the fragment arguments into a params Bundle, adds the preferred languages, and
 * gets a ClipViewModel that hands that Bundle to its paging data source. onResume may fetch the
 * song named in params. onViewCreated binds the grid, swipe refresh, load status and song card to
 * the view model's LiveData. ClipAdapter renders each Clip, and ClipViewModel owns the paged list
 * and load states, which outlive any one view.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0;
import androidx.lifecycle.e0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.r2;

import bp.n0_2;
import bp.w_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.data.models.Advertisement;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Song;

import app.api.ApiService;
import app.billing.KeySelectors;
import app.listeners.ClipClickListener;
import app.listeners.FragmentActionClickListener;
import app.listeners2.LoadStateGetters;
import app.paging.ClipDataSource;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import app.ui2.ClipGridLoadingObserver;
import app.ui2.SongObserver;
import app.wiring.FragmentCallback;

import app.ui2.BannerLoadedCallback;

import io.AdapterWrapper;

import util.AdManager;
import app.util.CountFormatter;

import prefs.Preferences;

import ads.BannerAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import playback.AdapterListObserver;

import s2.f0_2;
import s2.m0_2;
import s2.r;

public class ClipGridFragment extends Fragment {
    public static final int NONE = 0;

    /**
     * Holds the query parameters for the clip source. It is never null after onCreate, and it
     * holds what the arguments gave plus any preferred languages.
     */
    public Bundle params;
    public ClipViewModel viewModel;
    public MainActivity.ActivityViewModel activityModel;

    public String title;
    public boolean showAds;
    /**
     * Stays null unless ads were requested and AdManager returned a grid banner advertisement.
     */
    public BannerAd adBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();

        if (arguments != null) {
            this.params = arguments.getBundle("params");
            this.title = arguments.getString("title");
            // A missing "ads" entry means no ads.
            showAds = requireArguments().getBoolean("ads", false);

            if (showAds) {
                Advertisement ad = AdManager.getAdvertisement("grid", "banner");
                if (ad != null) {
                    adBanner = new BannerAd(ad);
                }
            }
        }

        // Without arguments or a "params" entry, an empty Bundle is used, so later reads such as
        // getInt("song") still work.
        if (params == null) {
            params = new Bundle();
        }

        // A non-empty preferred language set overwrites any "languages" list that came in the
        // arguments. A null or empty set leaves params unchanged.
        Set<String> preferred_languages = Preferences.getStringSet("preferred_languages", null);
        if (preferred_languages != null && !preferred_languages.isEmpty()) {
            params.putStringArrayList("languages", new ArrayList<>(preferred_languages));
        }

        // look the view model up in the store, creating it through the factory when missing
        d0.b_2 factory = new ClipViewModel.ClipViewModelFactory(params);
        e0_2 viewModelStore = new e0_2(getViewModelStore());
        String canonicalName = ClipViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ClipViewModel> modelClass = ClipViewModel.class;
        // The key has the same form as the default key of ViewModelProvider, so another lookup of
        // ClipViewModel in this store finds this instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        c0_2 model = viewModelStore.a.get(key);
        // A stored instance is reused as is, so after recreation the Bundle captured at first
        // creation stays in use and the new factory's params are ignored.
        if (modelClass.isInstance(model)) {
            if (factory instanceof d0.e_2) {
                ((d0.e_2) factory).a(model);
            }
        } else {
            model = factory instanceof d0.c_2 ? ((d0.c_2) factory).b(key, ClipViewModel.class) : factory.create(ClipViewModel.class);
            // Whatever was stored under the key before is replaced, and its onCleared is called.
            c0_2 previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (ClipViewModel) model;
        activityModel = new ViewModelProvider(this.requireActivity()).get(MainActivity.ActivityViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getInt gives 0 when "song" is absent, so grids without a song never fetch one.
        int song_id = params.getInt("song");
        // A state of LOADED or LOADING skips the request, so resuming again does not repeat it,
        // even after the view model survived recreation. LOADING is handed to loadState before the
        // call, and ClipGridLoadCallback gets the response.
        if (song_id > 0 && viewModel.loadState.getValue() != LoadState.LOADED && viewModel.loadState.getValue() != LoadState.LOADING) {
            viewModel.loadState.postValue(LoadState.LOADING);
            MainApplication.serviceRegistry.get(ApiService.class).getSong(song_id).J(new ClipGridLoadCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //setup custom header
        if (TextUtils.isEmpty(title)) {
            // TextUtils.isEmpty treats a null title as empty, so a fragment opened without a title
            // shows no header at all.
            view.findViewById(R.id.header).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.header_back).setOnClickListener(new FragmentActionClickListener(this, 1));
            ((TextView)view.findViewById(R.id.header_title)).setText(title);
            view.findViewById(R.id.header_more).setVisibility(View.GONE);
        }

        RecyclerView clips = view.findViewById(R.id.clips);
        ClipAdapter clipAdapter = new ClipAdapter();
        clips.setAdapter(new AdapterWrapper(clipAdapter));
        clips.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
        // Observers use the view's lifecycle owner, so they are removed when the view is
        // destroyed, while the view model keeps its data for the next view.
        viewModel.clips.observe(getViewLifecycleOwner(), new AdapterListObserver(clipAdapter, 3));

        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new FragmentCallback(this, 3));

        View empty = view.findViewById(R.id.empty);
        View loading = view.findViewById(R.id.loading);

        // ClipGridLoadingObserver gets the swipe, empty and loading views to switch between as
        // loadStatus changes.
        viewModel.loadStatus.observe(getViewLifecycleOwner(), new ClipGridLoadingObserver(this, swipe, empty, loading));

        View songLayout = view.findViewById(R.id.song);
        SimpleDraweeView image = songLayout.findViewById(R.id.icon);
        TextView name = songLayout.findViewById(R.id.title);
        TextView info = songLayout.findViewById(R.id.info);
        View record = songLayout.findViewById(R.id.record);
        View details = songLayout.findViewById(R.id.details);

        // The song card views are handed to SongObserver, which is called whenever the songs
        // LiveData emits.
        viewModel.song.observe(getViewLifecycleOwner(), new SongObserver(this, songLayout, image, name, info, record, details));

        // The banner loads only when onCreate found an advertisement; showAds with no matching
        // advertisement shows nothing.
        if (showAds) {
            BannerAd banner = adBanner;
            if (banner != null) {
                banner.load(requireContext(), new BannerLoadedCallback(view));
            }
        }
    }

    /** The song picked in the header has been downloaded: record with it. */
    public final void onSongDownloaded(Song song, File file) {
        startRecorder(song, file);
    }

    /**
     * Starts RecorderActivity with the audio file as a file Uri under "audio" and the Song under
     * "song", both supplied by the caller.
     */
    public final void startRecorder(Song song, File file) {
        Intent recorder = new Intent(this.requireContext(), RecorderActivity.class);
        recorder.putExtra("audio", Uri.fromFile(file));
        recorder.putExtra("song", song);
        startActivity(recorder);
    }

    /**
     * Looks up the item views once per holder, so binding only sets values.
     */
    public static class ClipViewHolder extends RecyclerView.ViewHolder
    {
        public SimpleDraweeView previewImage;
        public View privateBadge;
        public View disapprovedBadge;
        public TextView likesText;

        public ClipViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.preview);
            privateBadge = itemView.findViewById(R.id._private);
            disapprovedBadge = itemView.findViewById(R.id.disapproved);
            likesText = itemView.findViewById(R.id.likes);
        }
    }

    /**
     * The adapter is an inner class, not a static one, because binding reads the fragment's params
     * and creating views uses its context.
     */
    public class ClipAdapter extends f0_2<Clip, ClipViewHolder>
    {
        public final ClipGridFragment fragment = ClipGridFragment.this;

        public ClipAdapter()
        {
            super(new KeyedDiffCallback<>(KeySelectors.CLIP_KEY));
        }

        @NonNull
        @Override
        public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View itemView = LayoutInflater.from(ClipGridFragment.this.requireContext()).inflate(R.layout.item_clip, parent, false);
            return new ClipViewHolder(itemView);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull ClipViewHolder holder, int position)
        {
            Clip clip = a.b(position);

            holder.likesText.setText(CountFormatter.format(clip.likesCount));
            holder.previewImage.setImageURI(clip.screenshot);
            // A new listener on each bind ties the click to the clip now at this position.
            holder.itemView.setOnClickListener(new ClipClickListener(this, clip, 1));

            // Badges show only when params contains a "mine" key, whatever its value: the private
            // badge when _private is true, the disapproved badge when approved is false. The else
            // branch resets both, because a recycled holder would otherwise keep the visibility
            // from its previous clip.
            if (ClipGridFragment.this.params.containsKey("mine")) {
                holder.privateBadge.setVisibility(clip._private ? View.VISIBLE : View.GONE);
                holder.disapprovedBadge.setVisibility(!clip.approved ? View.VISIBLE : View.GONE);
            } else {
                holder.privateBadge.setVisibility(View.GONE);
                holder.disapprovedBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onCreate keeps this model in the fragment's view model store, so the paged clips, song and
     * load states carry over to a recreated view.
     */
    public static class ClipViewModel extends c0_2
    {
        public final LiveData<s2.c0_2<Clip>> clips;
        public final MutableLiveData<Song> song = new MutableLiveData<>();
        /**
         * Starts as IDLE. onResume fetches the song from any state other than LOADED or LOADING
         * and moves it to LOADING.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
        public final ClipDataSource.Factory dataSource;
        /**
         * Mapped from dataSource.source with LoadStateGetters.CLIP_STATE_GETTER; the grid's
         * loading observer reads this value.
         */
        public final LiveData<LoadState> loadStatus;

        public ClipViewModel(Bundle params) {
            // page size 15, prefetch distance 15, placeholders on, initial load 45, no size limit
            s2.c0_2.b_2 config = new s2.c0_2.b_2(15, 15, true, 45, Integer.MAX_VALUE);
            // The data source factory gets the same params Bundle built in onCreate, languages
            // included.
            dataSource = new ClipDataSource.Factory(params);
            loadStatus = Transformations.switchMap(dataSource.source, LoadStateGetters.CLIP_STATE_GETTER);

            n0_2 scope = n0_2.a;
            w_2 fetchDispatcher = r2.i(ArchTaskExecutor.getIOThreadExecutor());
            // The data source factory is wrapped with the fetch dispatcher into the paging source
            // factory that the clips LiveData below draws from.
            m0_2 sourceFactory = new m0_2<>(fetchDispatcher, new s2.e_2(fetchDispatcher, (s2.d_2.b_2) dataSource));
            clips = new r<>(scope, null, config, sourceFactory, r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }

        /**
         * create ignores modelClass and always builds a ClipViewModel. Because of the unchecked
         * cast, asking it for any other class fails with a ClassCastException at the caller.
         */
        public static class ClipViewModelFactory implements d0.b_2
        {
            public final Bundle params;

            public ClipViewModelFactory(Bundle params) {
                this.params = params;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends c0_2> T create(@NonNull Class<T> modelClass)
            {
                return (T)new ClipViewModel(params);
            }
        }
    }
}
