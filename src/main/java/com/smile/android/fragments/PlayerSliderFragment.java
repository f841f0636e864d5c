/*
 * The vertical clip feed. A ViewPager2 pages through clips from ClipPageDataSource (GET clips with
 * the "params" argument as filters, e.g. following=true), one ClipFragment per page. The "first"
 * argument names a clip to put first. MixedObserver submits each new list to the pager and
 * PlayerLoadingObserver drives the refresh spinner; pulling down reloads the feed. When the ad
 * configuration places a "player" "native" ad, each full page of PAGE_SIZE clips gets an ad clip,
 * shown as the full-screen native ad whose AdEvent moves the feed on; a deleted clip reloads it. With
 * auto-scroll on, MessageBlockObserver moves on after a clip has played through interval + 1 times.
 */
package com.smile.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.smile.android.R;
import com.smile.android.data.models.Clip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dispatch.MixedObserver;
import app.events.EventPostedEvent;
import app.paging.ClipPageDataSource;
import app.paging.PagedItems;
import app.ui.LoadState;
import app.ui2.ClipFragment;
import app.ui2.MessageBlockObserver;
import app.ui2.NativeAdFragment;
import common.AdManager;
import events.AdEvent;
import tn.ProgressListener;
import app.ui2.PlayerLoadingObserver;

public class PlayerSliderFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int PAGE_SIZE = 10;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Play-throughs of the current clip counted towards the next automatic slide. */
    public final Playback playback = new Playback();
    /** Position to move to once the next list arrives. */
    public final PendingSeek pendingSeek = new PendingSeek();
    public SliderViewModel viewModel;
    public SliderState state;
    /** The pager that moves between clips. */
    public ViewPager2 player;
    /** Hears each clip's play-through when auto-scroll is on, and moves the feed on; else null. */
    public ProgressListener progressListener;

    public static class Playback {
        public int tickCount;
    }

    public static class PendingSeek {
        public int position;
    }

    /** The automatic-slide setting: a slide every interval player ticks. */
    public static class Slider {
        public int interval;

        public int getInterval() {
            return interval;
        }
    }

    public static class SliderViewModel extends ViewModel {
        public final Slider slider = new Slider();
        public ClipPageDataSource.ClipDataSourceFactory factory;
        public LiveData<PagedItems<Clip>> clips;
        public LiveData<LoadState> loadState;

        public void init(Bundle params, boolean ads) {
            if (factory != null) {
                return;
            }
            factory = new ClipPageDataSource.ClipDataSourceFactory(params, ads);
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build();
            clips = Transformations.map(new LivePagedListBuilder<>(factory.asFactory(), config).build(), PagedItems::new);
            loadState = Transformations.switchMap(factory.dataSourceLiveData, source -> source.loadState);
        }

        public void refresh() {
            ClipPageDataSource source = factory.dataSourceLiveData.getValue();
            if (source != null) {
                source.invalidate();
            }
        }
    }

    /** The pager's pages: one ClipFragment per clip of the current list. */
    public static class SliderState {
        public final ClipPagerAdapter pages;

        public SliderState(ClipPagerAdapter pages) {
            this.pages = pages;
        }
    }

    public static class ClipPagerAdapter extends FragmentStateAdapter {
        public List<Clip> clips = new ArrayList<>();
        /** Pages that a list loads later are added in place; this tells the pager of them. */
        public final PagedList.Callback growth = new PagedList.Callback() {
            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }
        };

        public ClipPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        public void submitList(List<Clip> list) {
            clips = list != null ? list : new ArrayList<>();
            if (clips instanceof PagedItems) {
                ((PagedItems<Clip>) clips).pagedList.addWeakCallback(null, growth);
            }
            notifyDataSetChanged();
        }

        /** A clip page, or the full-screen native ad where the source placed an ad clip. */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Clip clip = clips.get(position);
            if (clip.ad) {
                NativeAdFragment fragment = new NativeAdFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("advertisement", AdManager.getAdvertisement("player", "native"));
                fragment.setArguments(arguments);
                return fragment;
            }
            return ClipFragment.newInstance(clip);
        }

        @Override
        public int getItemCount() {
            return clips.size();
        }

        /** Clips are keyed by id; ad placeholders, which all have id -1, by their position. */
        @Override
        public long getItemId(int position) {
            Clip clip = clips.get(position);
            return clip.ad ? Long.MIN_VALUE + position : clip.id;
        }

        @Override
        public boolean containsItem(long itemId) {
            for (int position = 0; position < clips.size(); position++) {
                if (getItemId(position) == itemId) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The ad page's time is up (or its ad failed): move on to the next page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdEvent(AdEvent event) {
        int position = player != null ? player.getCurrentItem() : -1;
        if (position >= 0 && position < state.pages.clips.size() && state.pages.clips.get(position).ad) {
            player.setCurrentItem(position + 1);
        }
    }

    /** A clip was deleted: reload the feed without it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPosted(EventPostedEvent event) {
        viewModel.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        Bundle params = arguments != null ? arguments.getBundle("params") : null;
        int first = arguments != null ? arguments.getInt("first", 0) : 0;
        // The unfiltered feed comes with a null "params": its source reads filters from an empty bundle.
        params = params != null ? new Bundle(params) : new Bundle();
        if (first > 0) {
            params.putInt("first", first);
        }
        params.putInt("count", PAGE_SIZE);
        viewModel = new ViewModelProvider(this).get(SliderViewModel.class);
        viewModel.slider.interval = getResources().getInteger(R.integer.auto_scroll_interval);
        viewModel.init(params, AdManager.getAdvertisement("player", "native") != null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_slider, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        player = view.findViewById(R.id.pager);
        state = new SliderState(new ClipPagerAdapter(this));
        player.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        player.setAdapter(state.pages);
        player.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pendingSeek.position = position;
                playback.tickCount = 0;
                // A list is handed over empty and filled by its first load, so the pager may
                // select a page before the list holds it.
                if (state.pages.clips instanceof PagedItems && position < state.pages.clips.size()) {
                    ((PagedItems<Clip>) state.pages.clips).pagedList.loadAround(position);
                }
            }
        });
        if (getResources().getBoolean(R.bool.auto_scroll_enabled)) {
            progressListener = new MessageBlockObserver(this, (Runnable) () -> player.setCurrentItem(player.getCurrentItem() + 1));
        }
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(viewModel::refresh);
        viewModel.clips.observe(getViewLifecycleOwner(), new MixedObserver(this, state, 2));
        viewModel.loadState.observe(getViewLifecycleOwner(), new PlayerLoadingObserver(swipe, view.findViewById(R.id.loading)));
    }
}
