/*
 * Shows the user's redemptions as a paged list with dividers, pull-to-refresh, an empty view and a
 * loading view. The view model owns one RedemptionDataSource.Factory and derives two LiveData from
 * it. The paged list reaches the adapter through ListSubmitObserver. A load state, mapped from the
 * factory's current source, drives the refresh, empty and loading views. The fragment is handed to
 * EventBus in onStart and again in onStop, which brackets the @Subscribe handler that acts on the
 * factory's current data source.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smile.android.R;
import com.smile.android.data.models.Redemption;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callbacks.RedemptionKeyExtractor;
import callbacks.RefreshListener;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import app.paging.RedemptionDataSource;
import app.events.GiftRedeemedEvent;
import functions.LoadStateMapper;
import playback.ListSubmitObserver;

public class RedemptionsFragment extends Fragment {
    public static final int NO_FLAG = 0;

    /**
     * Set in onCreate, so it is null before then; both the event handler and onViewCreated read it
     * and depend on that order.
     */
    public RedemptionsViewModel viewModel;

    /**
     * Delivered on the main thread as the ThreadMode asks. Nothing happens if the factory has not
     * yet published a source.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRedeemedEvent(GiftRedeemedEvent event) {
        DataSource<?, ?> dataSource = this.viewModel.dataSourceFactory.source.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its paged list outlive view recreation
        // and configuration changes.
        this.viewModel = new ViewModelProvider(this).get(RedemptionsViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_redemptions, container, false);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RedemptionsAdapter adapter = new RedemptionsAdapter();
        RecyclerView list = view.findViewById(R.id.redemptions);
        list.setAdapter(adapter);
        list.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        // The view lifecycle owner detaches this observer when the view is destroyed, so a
        // recreated view does not leave an observer on the old adapter.
        viewModel.redemptions.observe(getViewLifecycleOwner(), new ListSubmitObserver(adapter));

        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.swipe);
        refreshLayout.setOnRefreshListener(new RefreshListener(this, 5));

        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);

        // A single observer receives the refresh layout and both placeholder views, so each
        // load-state change updates all of them together.
        viewModel.loadState.observe(getViewLifecycleOwner(), new RedemptionsLoadingObserver(this, refreshLayout, emptyView, loadingView));
    }

    /**
     * Inner class because binding needs requireContext() from the enclosing fragment. Rows are
     * diffed by KeyedDiffCallback built with RedemptionKeyExtractor.INSTANCE.
     */
    public class RedemptionsAdapter extends PagedListAdapter<Redemption, RedemptionViewHolder> {

        public RedemptionsAdapter() {
            super(new KeyedDiffCallback<>(RedemptionKeyExtractor.INSTANCE));
        }

        @Override
        public RedemptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_redemption, parent, false);
            return new RedemptionViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RedemptionViewHolder holder, int position) {
            Redemption model = getItem(position);

            holder.amount.setText(model.amount);
            // Relative span from createdAt to now; the true argument asks for a leading
            // preposition in the returned text.
            holder.date.setText(DateUtils.getRelativeTimeSpanString(requireContext(), model.createdAt.getTime(), true));

            // Only the exact strings "approved" and "rejected" get their own text and icon. Any
            // other status, including null, falls to the pending look.
            if (TextUtils.equals(model.status, "approved")) {
                holder.status.setText(R.string.redemption_status_approved);
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_redemption_approved));
            } else if (TextUtils.equals(model.status, "rejected")) {
                holder.status.setText(R.string.redemption_status_rejected);
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_redemption_rejected));
            } else {
                holder.status.setText(R.string.redemption_status_pending);
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_redemption_pending));
            }
        }
    }

    /**
     * Looks up the four child views once per row view so that each bind skips findViewById.
     */
    public static class RedemptionViewHolder extends RecyclerView.ViewHolder {
        public TextView amount;
        public TextView date;
        public TextView status;
        public ImageView icon;

        public RedemptionViewHolder(View view) {
            super(view);

            amount = view.findViewById(R.id.amount);
            date = view.findViewById(R.id.when);
            status = view.findViewById(R.id.status);
            icon = view.findViewById(R.id.icon);
        }
    }

    /**
     * Builds its LiveData once in the constructor. Both loadState and redemptions are fed from the
     * same dataSourceFactory.
     */
    public static class RedemptionsViewModel extends ViewModel {

        public final RedemptionDataSource.Factory dataSourceFactory;
        public final LiveData<LoadState> loadState;
        public final LiveData<PagedList<Redemption>> redemptions;

        public RedemptionsViewModel() {
            // Page size 15, prefetch distance 15, placeholders enabled, initial load 45 (15*3,
            // three pages), and Integer.MAX_VALUE for no upper bound on loaded items.
            final PagedList.Config config = new PagedList.Config.Builder().setPageSize(15).setPrefetchDistance(15).setEnablePlaceholders(true).setInitialLoadSizeHint(15*3).setMaxSize(Integer.MAX_VALUE).build();

            dataSourceFactory = new RedemptionDataSource.Factory();
            // Load state follows whichever source the factory currently exposes, mapped through
            // LoadStateMapper.
            loadState = Transformations.switchMap(dataSourceFactory.source, LoadStateMapper.INSTANCE);

            // Pages are fetched on the IO executor and the lists delivered on the main thread.
            redemptions = new LivePagedListBuilder<>(dataSourceFactory.asFactory(), config).build();
        }
    }
}
