/*
 * Shows a paged list of gifts that can be refreshed by swiping, with a redeem button on each row.
 * GiftsViewModel builds the paged list from GiftDataSource.GiftDataSourceFactory. It also derives
 * a load state from whichever data source the factory currently publishes. The fragment binds the
 * list to GiftsAdapter and the state to RedeemLoadingObserver, which receives the refresh, empty
 * and loading views. A GiftRedeemedEvent delivered through EventBus invalidates the current data
 * source so the list reloads.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.data.models.Gift;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callbacks.GiftKeys;
import app.events.GiftRedeemedEvent;
import app.handlers.AdapterSubmitObserver;
import app.listeners2.ActionDispatcher;
import app.mappers.StateMappers;
import app.paging.GiftDataSource;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import coroutines.CoroutineDispatcher;
import coroutines.GlobalScope;
import dispatchers.ExecutorDispatchers;
import executor.ArchTaskExecutor;
import paging.DataSource;
import paging.LegacyPagingSourceFactory;
import paging.LivePagedList;
import paging.PagedList;
import paging.PagedListAdapter;
import paging.SuspendingPagingSourceFactory;

public class GiftsFragment extends Fragment {
    public static final int INITIAL_PAGE = 0;
    public GiftsViewModel viewModel;

    /**
     * Runs on the main thread. If no data source has been published yet, nothing is invalidated
     * and the event has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRedeemedEvent(GiftRedeemedEvent event) {
        // Invalidate the current source so the gift list reloads
        DataSource dataSource = viewModel.sourceFactory.dataSourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidateCallbackTracker.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so the paged list and its source factory
        // survive configuration changes instead of reloading.
        viewModel = new ViewModelProvider(this).get(GiftsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gifts, container, false);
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
        GiftsAdapter adapter = new GiftsAdapter();
        RecyclerView recycler = view.findViewById(R.id.gifts);
        recycler.setAdapter(adapter);

        recycler.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // Observed with the view lifecycle owner rather than the fragment. Observers are therefore
        // dropped when the view is destroyed, and re-adding them in a new view does not stack
        // duplicates.
        viewModel.pagedGifts.observe(getViewLifecycleOwner(), new AdapterSubmitObserver(adapter, 3));

        SwipeRefreshLayout refresh = view.findViewById(R.id.swipe);
        refresh.setOnRefreshListener(new ActionDispatcher(this, 5));

        View empty = view.findViewById(R.id.empty);
        View loading = view.findViewById(R.id.loading);

        // The state observer receives this fragment and the three views it needs, so all swipe,
        // empty and loading visibility follows uiState.
        viewModel.uiState.observe(getViewLifecycleOwner(), new RedeemLoadingObserver(this, refresh, empty, loading));
    }

    /**
     * Looks up a row's views once per inflated row. The balance field is bound to the view with id
     * count.
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView name;
        public TextView balance;
        public TextView value;
        public Button redeemButton;

        public GiftViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            balance = itemView.findViewById(R.id.count);
            value = itemView.findViewById(R.id.value);
            redeemButton = itemView.findViewById(R.id.redeem);
        }
    }

    public static class GiftsViewModel extends ViewModel {
        public final LiveData<PagedList<Gift>> pagedGifts;
        public final GiftDataSource.GiftDataSourceFactory sourceFactory;
        public final LiveData<LoadState> uiState;

        public GiftsViewModel() {
            // With pageSize 15 the config receives 15, 15, true, 45 (15 * 3) and
            // Integer.MAX_VALUE. Changing pageSize scales the fourth argument with it.
            int pageSize = 15;
            PagedList.PagedListConfig config = new PagedList.PagedListConfig(
                    pageSize,
                    pageSize,
                    true,
                    pageSize * 3,
                    Integer.MAX_VALUE
            );


            sourceFactory = new GiftDataSource.GiftDataSourceFactory();
            // uiState maps the factory's current data source through StateMappers.LOAD_STATE. Each
            // new source created after an invalidation therefore yields a fresh state for the
            // observer.
            uiState = Transformations.switchMap(sourceFactory.dataSourceLiveData, StateMappers.LOAD_STATE);
            GlobalScope scope = GlobalScope.INSTANCE;
            CoroutineDispatcher fetchDispatcher = ExecutorDispatchers.from(ArchTaskExecutor.ioThreadExecutor);
            // The legacy DataSource.Factory is wrapped twice so it can feed the suspending paging
            // source API, and both wrappers fetch on the IO executor.
            SuspendingPagingSourceFactory pagingSourceFactory = new SuspendingPagingSourceFactory<>(fetchDispatcher, new LegacyPagingSourceFactory(fetchDispatcher, (DataSource.Factory) sourceFactory));
            // The initial key is null, pages are fetched on the IO dispatcher, and results are
            // delivered through the main-thread dispatcher.
            pagedGifts = new LivePagedList<>(scope, null, config, pagingSourceFactory, ExecutorDispatchers.from(ArchTaskExecutor.mainThreadExecutor), fetchDispatcher);
        }
    }

    public class GiftsAdapter extends PagedListAdapter<Gift, RecyclerView.ViewHolder> {
        public final GiftsFragment fragment = GiftsFragment.this;

        public GiftsAdapter() {
            super(new KeyedDiffCallback<>(GiftKeys.GIFT));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GiftViewHolder view = (GiftViewHolder) holder;
            Gift gift = differ.getItem(position);
            view.image.setImageURI(gift.item.image);
            view.name.setText(gift.item.name);
            // The balance is shown as "x" followed by the number, so a balance of 3 reads "x3".
            view.balance.setText("x" + gift.balance);
            view.value.setText(gift.value);
            // A new listener is created on every bind so the button always refers to the gift now
            // bound to this recycled row, not an earlier one.
            view.redeemButton.setOnClickListener(new ItemClickListener(this, gift, 1));
            // Redeem is enabled only once the balance reaches the item's minimum. With a balance
            // of 3 and a minimum of 5 the button stays disabled; a balance of 5 enables it.
            view.redeemButton.setEnabled(gift.balance >= gift.item.minimum);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching it, so RecyclerView supplies the
            // layout params and the adapter adds the row itself.
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_gift_received, parent, false);
            return new GiftViewHolder(view);
        }
    }
}
