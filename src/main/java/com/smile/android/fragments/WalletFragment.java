/*
 * Shows a wallet screen made of a paged list of credits to buy, a bottom sheet for recharging, and
 * a two-tab pager. WalletViewModel is created in onCreate and supplies the credits and
 * loading-state LiveData that onViewCreated observes, so onCreate must run first. onResume shows a
 * progress HUD and asks for the wallet balance again each time the screen comes back.
 * querySkuDetails looks up one credit's store product and reports through a CallbackDispatcher,
 * and t schedules a PurchaseAckTask for each purchase it receives.
 */
package com.smile.android.fragments;

import app.internal.m_2;
import app.internal.q_2;
import app.internal.t_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import be.r2;

import bp.n0_2;
import bp.w_2;

import app.ui.KeyedDiffCallback;
import app.ui.LoadState;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.Credit;

import app.paging.CreditDataSource;

import app.api.ApiService;

import app.ui2.BalanceCallback;
import app.ui2.GiftsFragment;
import app.ui2.PurchaseAckTask;
import app.ui2.RedemptionsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import playback.CreditKeys;
import playback.CreditLoadStates;

import app.drm.SharedCallbacks;

import s2.f0_2;
import s2.m0_2;
import s2.r;

import app.billing.CallbackDispatcher;

import app.navigation.DelegatingCallback;

import app.listeners.BottomSheetClickListener;
import app.listeners.CreditsObserver;
import app.listeners.HeaderBackClickListener;
import app.listeners.SheetCollapseClickListener;

import yl.CreditBuyClickListener;

public class WalletFragment extends Fragment implements a4.g_2 {

    public static final int DEFAULT_INDEX = 0;

    public WalletViewModel viewModel;

    public a4.a_2 billingClient;

    /**
     * onDestroy disposes each entry and then empties the list, so a second onDestroy pass finds
     * nothing to dispose again.
     */
    public final List<rn.b_2> disposables = new ArrayList<>();
    /**
     * The no-argument constructor binds it to the looper of the thread that built the fragment; t
     * posts its delayed tasks here.
     */
    public final Handler handler = new Handler();

    /**
     * Supplies the pages of the ViewPager2. getItemCount and createFragment must agree, so adding
     * a page means changing both.
     */
    public static class WalletPagerAdapter extends FragmentStateAdapter {
        public WalletPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 gets gifts; every other position, which in practice is only 1, gets
            // redemptions.
            if (position == 0) {
                return new GiftsFragment();
            }
            return new RedemptionsFragment();
        }
    }

    /**
     * Both LiveData fields are built from the same CreditDataSource.Factory, so loadingState
     * follows the source that feeds credits.
     */
    public static class WalletViewModel extends ViewModel {
        public final LiveData<s2.c0_2<Credit>> credits;
        public final LiveData<LoadState> loadingState;

        public WalletViewModel() {
            // These five values are positional arguments of s2.c0_2.b_2, so keep their order when
            // editing them.
            s2.c0_2.b_2 config = new s2.c0_2.b_2(
                    15,
                    15,
                    true,
                    45,
                    Integer.MAX_VALUE
            );
            CreditDataSource.CreditDataSourceFactory fetcher = new CreditDataSource.CreditDataSourceFactory();
            loadingState = Transformations.switchMap(fetcher.dataSourceLiveData, CreditLoadStates.LOAD_STATE_GETTER);
            n0_2 scope = n0_2.a;
            // The source wrapper, the factory wrapper and the credits LiveData all share this one
            // dispatcher.
            w_2 fetchDispatcher = r2.i(ArchTaskExecutor.getIOThreadExecutor());
            m0_2 sourceFactory = new m0_2<>(fetchDispatcher, new s2.e_2(fetchDispatcher, (s2.d_2.b_2) fetcher));
            credits = new r<>(scope, null, config, sourceFactory, r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.header_back).setOnClickListener(new HeaderBackClickListener(this, 5));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.wallet_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
        View sheet = view.findViewById(R.id.recharge_sheet);
        BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(sheet);
        // The sheet reuses the header ids, so its lookups start from sheet rather than view to
        // reach the sheet's own header.
        ImageButton backView = sheet.findViewById(R.id.header_back);
        backView.setImageResource(R.drawable.ic_baseline_close_24);
        backView.setOnClickListener(new SheetCollapseClickListener(sheetBehavior, 1));
        ((TextView) sheet.findViewById(R.id.header_title)).setText(R.string.recharge_label);
        sheet.findViewById(R.id.header_more).setVisibility(View.GONE);
        CreditsAdapter adapter = new CreditsAdapter();
        RecyclerView list = view.findViewById(R.id.credits);
        list.setAdapter(adapter);
        list.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), RecyclerView.VERTICAL));
        // The observers are tied to the view lifecycle owner, so they detach when the view is
        // destroyed while the ViewModel and its data stay with the fragment.
        viewModel.credits.observe(getViewLifecycleOwner(), new CreditsObserver(adapter, 4));
        View loading = view.findViewById(R.id.loading);
        viewModel.loadingState.observe(getViewLifecycleOwner(), new DelegatingCallback(loading, 5));
        // Both the add button and the sheet's back button wrap the same sheetBehavior, each
        // listener with a different int argument.
        view.findViewById(R.id.add)
                .setOnClickListener(new BottomSheetClickListener(sheetBehavior, 2));
        ViewPager2 viewPager = getView().findViewById(R.id.pager);
        viewPager.setAdapter(new WalletPagerAdapter(this));
        TabLayout tabLayout = getView().findViewById(R.id.tabs);
        // TabLayoutMediator takes SharedCallbacks.WALLET_TABS as the strategy that sets up each tab
        // for its pager position.
        new TabLayoutMediator(tabLayout, viewPager, SharedCallbacks.WALLET_TABS).attach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so a configuration change returns the same WalletViewModel. It
        // must be set before onViewCreated reads viewModel.credits.
        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = requireActivity();
        // Runs on every resume, so the balance is requested each time the fragment returns to the
        // foreground. The HUD is shown before the request and is handed, together with this
        // fragment, to BalanceCallback.
        final KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        MainApplication.serviceRegistry.get(ApiService.class).getWalletBalance().J(new BalanceCallback(this, progressDialog));
    }

    /**
     * Acts only when result.a is 0 and purchases is non-null; any other case is ignored. Each
     * purchase gets its own PurchaseAckTask posted 500 ms later, so two purchases give two tasks
     * that both fall due after about 500 ms.
     */
    public void t(a4.e_2 result, @Nullable List<Purchase> purchases) {
        if (result.a == 0 && purchases != null) {
            for (final Purchase purchase : purchases) {
                handler.postDelayed(new PurchaseAckTask(this, purchase), 500L);
            }
        }
    }

    /**
     * Builds a request for credit's single playStoreProductId. The CallbackDispatcher hears the
     * outcome either through the request or through the c call at the end.
     */
    public final void querySkuDetails(Credit credit) {
        List<String> skuList = Collections.singletonList(credit.playStoreProductId);
        List<String> skuType = new ArrayList<>(skuList);
        a4.a_2 client = billingClient;
        final CallbackDispatcher callback = new CallbackDispatcher(this);
        a4.b_2 impl = (a4.b_2) client;
        final a4.e_2 result;
        // When impl.v() is false, no request is made and a4.k_2.j is reported at once with a null
        // list.
        if (!impl.v()) {
            result = a4.k_2.j;
        } else if (TextUtils.isEmpty("inapp")) {
            int ignored = ce.a_2.a;
            result = a4.k_2.e;
        } else {
            ArrayList<m_2> tokens = new ArrayList<>();
            for (String item : skuType) {
                a4.l_2 builder = new a4.l_2(0);
                builder.b = item;
                // An empty product id throws IllegalArgumentException before anything is sent, so
                // every credit needs a non-empty playStoreProductId.
                if (TextUtils.isEmpty(item)) throw new IllegalArgumentException("SKU must be set.");
                tokens.add(new m_2((String) builder.b));
            }
            final q_2 request = new q_2(impl, "inapp", tokens, callback);
            // A non-null result from N ends the method here and leaves the callback to the request
            // and its t_2. A null result falls through and reports impl.M() with no list.
            if (impl.N(request, 30000L, new t_2(callback), impl.K()) != null)
                return;
            result = impl.M();
        }
        callback.launchBillingFlow(result, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (rn.b_2 disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    /**
     * An inner class, not a static one, because it inflates rows with the fragment's
     * requireContext(). Rows are diffed by key through CreditKeys.INSTANCE.
     */
    public class CreditsAdapter extends f0_2<Credit, CreditViewHolder> {
        public final WalletFragment fragment = WalletFragment.this;

        public CreditsAdapter() {
            super(new KeyedDiffCallback<>(CreditKeys.INSTANCE));
        }

        @NonNull
        @Override
        public CreditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = requireContext();
            View root = LayoutInflater.from(context).inflate(R.layout.item_credit, parent, false);
            return new CreditViewHolder(root);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull CreditViewHolder holder, int position) {
            Credit credit = a.b(position);
            holder.titleView.setText(credit.title);
            // A credit whose value is 50 shows as "x50"; price is shown exactly as stored.
            holder.valueView.setText("x" + credit.value);
            holder.priceView.setText(credit.price);
            // The listener is replaced on every bind, so a recycled row always acts on the credit
            // it currently shows.
            holder.buyButton.setOnClickListener(new CreditBuyClickListener(this, credit, 3));
        }
    }

    /**
     * Finds the four row views once, when the row is created, so binding does not repeat the
     * lookups.
     */
    public static class CreditViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;
        public TextView priceView;
        public Button buyButton;

        public CreditViewHolder(View root) {
            super(root);
            titleView = root.findViewById(R.id.title);
            priceView = root.findViewById(R.id.price);
            valueView = root.findViewById(R.id.value);
            buyButton = root.findViewById(R.id.buy);
        }
    }
}
