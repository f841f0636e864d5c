/*
 * Shows the user's saved clip drafts in a three-column grid, with pull to refresh, an empty view
 * and a loading view. The view model builds a paged list of drafts from a DraftDataSourceFactory,
 * fetching on the IO executor and delivering on the main executor. It also exposes load states
 * derived from that factory's current data source. The fragment observes both: the list feeds the
 * draft adapter and the states drive ClipLoadingObserver. The current data source is invalidated
 * when a ResetDraftsEvent arrives while the fragment is started, or when request 60614 returns
 * RESULT_OK.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.arch.TaskExecutors;
import app.checks.Preconditions;
import app.coroutines.CoroutineDispatcher;
import app.coroutines.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.events.ResetDraftsEvent;
import app.executors.ExecutorDispatchers;
import app.listeners.DraftListObserver;
import app.listeners.TabSetup;
import app.navigation.DelegatingCallback;
import app.pagedlist.PagedList;
import app.pagedlist.PagedListAdapter;
import app.pagedlist.PagedListLiveDataBuilder;
import app.pagedlist.PagingDataSource;
import app.pagedlist.PagingDataSourceFactory;
import app.paging.DraftDataSource;
import app.paging.DraftDataSource.DraftDataSourceFactory;
import app.transforms.LoadStateMapper;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.data.entities.Draft;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

public class DraftGridFragment extends Fragment {
    public DraftGridViewModel viewModel;
    public static final int clipViewType = 0;

    /**
     * Holds the preview image of one grid cell, looked up once when the cell is created, so
     * binding does not search the view tree again.
     */
    public static class ClipViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView preview;

        public ClipViewHolder(View view) {
            super(view);
            preview = view.findViewById(R.id.preview);
        }
    }

    /**
     * As a ViewModel it outlives configuration changes, so the paged list and its factory are
     * built once per fragment scope and not once per view.
     */
    public static class DraftGridViewModel extends ViewModel {
        public final LiveData<LoadState> uploadStates;
        public final LiveData<PagedList<Draft>> drafts;
        /**
         * Kept so the fragment can reach the current data source through dataSourceLiveData and
         * invalidate it.
         */
        public final DraftDataSourceFactory draftSource;

        public DraftGridViewModel() {
            PagedList.PagedListConfig pagedListConfig = new PagedList.PagedListConfig(
                    15, 15, true, 45, Integer.MAX_VALUE);
            draftSource = new DraftDataSourceFactory();
            // uploadStates is derived from the factory's dataSourceLiveData through
            // LoadStateMapper, so it follows the data source the factory publishes.
            uploadStates = Transformations.switchMap(
                    draftSource.dataSourceLiveData,
                    LoadStateMapper.INSTANCE);
            Schedulers schedulers = Schedulers.IO;
            CoroutineDispatcher fetchDispatcher = ExecutorDispatchers.from(
                    TaskExecutors.IO_EXECUTOR);
            Preconditions.checkNotNull(fetchDispatcher, "fetchDispatcher");
            // The same IO dispatcher goes to the factory, the paging source and the builder's
            // fetch slot, so drafts are fetched on the IO executor while results are delivered on
            // the main executor.
            PagingDataSourceFactory dataSourceFactory = new PagingDataSourceFactory(fetchDispatcher,
                    new PagingDataSource(fetchDispatcher, draftSource));
            drafts = new PagedListLiveDataBuilder<>(
                    schedulers, null, pagedListConfig, dataSourceFactory,
                    ExecutorDispatchers.from(TaskExecutors.MAIN_EXECUTOR), fetchDispatcher);
        }
    }

    /**
     * Binds drafts to grid cells; the diff callback keyed on TabSetup.draftMapper is what compares
     * drafts when the paged list changes.
     */
    public class ClipDraftAdapter extends PagedListAdapter {
        public final DraftGridFragment fragment = DraftGridFragment.this;

        public ClipDraftAdapter() {
            super(new KeyedDiffCallback<Draft>(TabSetup.draftMapper));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ClipViewHolder clipViewHolder = (ClipViewHolder) holder;
            // The item at position i is cast to Draft; the view model only pages Draft entities,
            // so the cast holds for this list.
            Draft draft = (Draft) a.b(i);
            clipViewHolder.preview
                    .setImageURI(Uri.fromFile(new File(draft.previewPath)));
            // A new listener is set on each bind, so a recycled cell always opens the draft it
            // shows now.
            clipViewHolder.itemView
                    .setOnClickListener(new CommentOrDraftClickListener(this, draft, 1));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Cells are inflated from item_clip_draft without being attached, because RecyclerView
            // attaches them itself.
            return new ClipViewHolder(LayoutInflater.from(
                    DraftGridFragment.this.requireContext())
                    .inflate(R.layout.item_clip_draft, viewGroup, false));
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        DraftDataSource draftDataSource;
        // Reload the drafts when the started activity finished with RESULT_OK
        if (i == 60614 && i2 == Activity.RESULT_OK && (draftDataSource = viewModel.draftSource.dataSourceLiveData
                .getValue()) != null) {
            // If no data source has been published yet, the null check above skips this and
            // nothing is invalidated.
            draftDataSource.source
                    .invalidate();
        }
        // The superclass still receives every result, whether or not it matched.
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetDraftsEvent(ResetDraftsEvent resetDraftsEvent) {
        DraftDataSource draftDataSource = viewModel.draftSource.dataSourceLiveData
                .getValue();
        if (draftDataSource != null) {
            draftDataSource.source
                    .invalidate();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so recreation returns the same view model and its existing
        // paged list.
        viewModel = new ViewModelProvider(
                this).get(DraftGridViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_clip_grid,
                viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events are not delivered to a
        // stopped fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The layout's header is hidden on this screen.
        view.findViewById(R.id.header).setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.clips);
        ClipDraftAdapter clipDraftAdapter = new ClipDraftAdapter();
        // The draft adapter is wrapped before it is set; the inner adapter is still the one the
        // list observer below feeds.
        recyclerView.setAdapter(new io.c_2(
                clipDraftAdapter));
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Bound to the view lifecycle, so observation ends when the view is destroyed, even if the
        // fragment lives on.
        viewModel.drafts.observe(getViewLifecycleOwner(), new DraftListObserver(
                clipDraftAdapter, 2));
        SwipeRefreshLayout swipeLayout = view.findViewById(R.id.swipe);
        // Pull to refresh is routed back to this fragment through DelegatingCallback.
        swipeLayout
                .setOnRefreshListener(new DelegatingCallback(this, 3));
        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);
        // The refresh layout is passed in so the observer can stop its spinner once loading ends.
        viewModel.uploadStates.observe(
                getViewLifecycleOwner(), new ClipLoadingObserver(this, swipeLayout,
                        emptyView,
                        loadingView));
    }
}
