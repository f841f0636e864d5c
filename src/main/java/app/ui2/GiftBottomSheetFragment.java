/*
 * Bottom sheet where the user picks gift items from a paged three-column grid and sends them.
 * GiftViewModel owns the paged items, their load state, per-item counts and the selected amount.
 * onViewCreated creates it and wires the adapter, a loading view, an amount label and the send
 * button. Cell clicks go to SongDetailsListener and sending to MultiClickListener, while
 * GiftSendCallback clears the counts and amount after a successful send.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ItemKeys;
import app.listeners.CountryCodeObserver;
import app.listeners.MultiClickListener;
import app.listeners.SongDetailsListener;
import app.paging.ItemDataSource;
import playback.ChangeCallback;
import app.playback.SourceStateFunctions;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import app.wiring.FragmentCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smile.android.R;
import com.smile.android.data.models.Item;

import java.util.HashMap;
import java.util.Map;

public class GiftBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public GiftViewModel viewModel;
    /**
     * Named by GiftSendCallback in the chat message after a successful send, so it must be set
     * before then.
     */
    public Item selectedItem;

    public static class GiftItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView priceView;
        public View root;

        public GiftItemViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.priceView = (TextView) view.findViewById(R.id.item_price);
            this.root = view;
        }
    }

    public static class GiftViewModel extends ViewModel {
        /**
         * Maps an Integer key to an Integer count; GiftSendCallback empties it after each
         * successful send.
         */
        public final Map<Integer, Integer> countsByItem = new HashMap<>();
        /**
         * Starts at 0 and is set back to 0 after a successful send; the amount label observes it.
         */
        public final androidx.lifecycle.MutableLiveData<Integer> selectedAmount = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(0));
        public final ItemDataSource.Factory dataSource;
        public final LiveData<LoadState> loadState;
        public final LiveData<s2.c0_2<Item>> items;

        public GiftViewModel() {
            s2.c0_2.b_2 config = new s2.c0_2.b_2(15, 15, true, 45, Integer.MAX_VALUE);
            this.dataSource = new ItemDataSource.Factory();
            // Load state is derived from the factory's source through ITEM_LOAD_STATE, so list and
            // state come from one factory, and GiftSendCallback reaches that source through the
            // dataSource field.
            this.loadState = Transformations.switchMap(this.dataSource.source, SourceStateFunctions.ITEM_LOAD_STATE);
            bp.n0_2 scope = bp.n0_2.a;
            bp.w_2 fetchDispatcher = be.r2.i(ArchTaskExecutor.getIOThreadExecutor());
            s2.m0_2 pagingSourceFactory = new s2.m0_2<>(fetchDispatcher, new s2.e_2(fetchDispatcher, (s2.d_2.b_2) this.dataSource));
            this.items = new s2.r<>(scope, null, config, pagingSourceFactory, be.r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }
    }

    public class GiftItemAdapter extends s2.f0_2<Item, GiftItemViewHolder> {
        public GiftItemAdapter() {
            super(new KeyedDiffCallback<>(ItemKeys.ITEM_ID));
        }

        @Override
        public GiftItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GiftItemViewHolder(LayoutInflater.from(GiftBottomSheetFragment.this.getActivity()).inflate(R.layout.item_gift_to_send, parent, false));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(GiftItemViewHolder viewHolder, int adapterPosition) {
            Item item = a.b(adapterPosition);
            com.bumptech.glide.RequestBuilder request;
            // Gif items use a separate Glide chain that gets the image through D, while other
            // items pass the image straight to m. Both end by loading into the cell's ImageView.
            if (item.isGif()) {
                request = com.bumptech.glide.Glide.with(viewHolder.root).asGif();
                request.load(item.image);
            } else {
                request = com.bumptech.glide.Glide.with(viewHolder.root).load(item.image);
            }
            request.into(viewHolder.image);
            // The price is shown as a bare number, with no currency text.
            viewHolder.priceView.setText(String.valueOf(item.price));
            // A new listener per bind carries this cell's item, so a recycled cell never acts on a
            // previous item.
            viewHolder.image.setOnClickListener(new SongDetailsListener(this, item, 2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.partial_gift_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getView().findViewById(R.id.stickers)).setOnClickListener(new ClickDispatcher(this, 0));
        // The view model is fetched here rather than in onCreate, so this line must come before
        // the observers below. The provider returns the same instance when the view is recreated.
        this.viewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        GiftItemAdapter giftItemAdapter = new GiftItemAdapter();
        RecyclerView recyclerView = getView().findViewById(R.id.items);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(giftItemAdapter);
        this.viewModel.items.observe(this, new FragmentCallback(giftItemAdapter, 6));
        this.viewModel.loadState.observe(this, new ChangeCallback(getView().findViewById(R.id.loading), 4));
        // The amount label follows selectedAmount through CountryCodeObserver, starting from 0.
        this.viewModel.selectedAmount.observe(this, new CountryCodeObserver(this, (TextView) getView().findViewById(R.id.amount)));
        getView().findViewById(R.id.send).setOnClickListener(new MultiClickListener(this, 1));
    }
}
