/*
 * Builds the news screen: a paged list of articles with optional native ad rows, a horizontal row
 * of checkable section chips, and optional banner and interstitial ads. onCreate reads the ad
 * setup from AdManager, derives the page size from the native ad, and gets or creates a
 * NewsViewModel in the fragment's ViewModelStore. onViewCreated then ties adapters and observers
 * to the model's LiveData for the lifetime of the view. The model outlives the view, so its paged
 * lists, selected section ids and ad counter survive the view being rebuilt. openArticle counts
 * opens in that model to decide when the interstitial replaces opening the link.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dispatch.ExecutorUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Advertisement;
import com.smile.android.data.models.Article;
import com.smile.android.data.models.ArticleSection;

import comparators.SectionKeys;

import ads.AdLoader;

import coroutines.ExecutorDispatcher;
import coroutines.Schedulers;

import app.paging.ArticleDataSource;
import app.paging.ArticleSectionDataSource;

import listeners.ArticleActionListener;
import app.listeners.SheetActionClickListener;

import app.listeners2.ActionDispatcher;

import app.ui.KeyedDiffCallback;
import app.ui.LoadState;

import app.ui2.ArticleClickListener;
import app.ui2.NavigationClickListener;
import app.ui2.NewsLoadingObserver;
import app.ui2.SectionCheckListener;

import handlers.ArticleSectionStateMapper;
import handlers.RefreshListener;
import handlers.SelectedSectionsObserver;

import io.ArticleWrapperAdapter;
import io.SectionWrapperAdapter;

import lists.ArticleListObserver;

import executors.AppExecutors;

import common.AdManager;

import observers.LoadStateMapper;
import playback.ViewCallback;

import paging.DispatchingSourceFactory;
import paging.LegacySourceFactory;
import paging.PagedList;
import paging.PagedListAdapter;
import paging.PagedListLiveDataBuilder;
import paging.PagingDataSource;

import matchers.ArticleKeys;

import util.Strings;

import views.ViewUtils;

import ads.BannerAd;
import ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class NewsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreate, which runs before onViewCreated and the adapters that read it, so
     * those can use it without a null check.
     */
    public NewsViewModel viewModel;

    public BannerAd bannerAd;
    public InterstitialAd interstitialAd;
    /**
     * Null when no native ad is configured or creating it returned null; in that case the view
     * model is built with native ads turned off.
     */
    public AdLoader nativeAd;

    /**
     * Counts opens in the view model, so the count survives the view being rebuilt. When the
     * interstitial is due, it is shown and the article's link is not opened by this call.
     */
    public static void openArticle(NewsFragment fragment, Article article) {
        boolean showInterstitial = false;
        InterstitialAd interstitialAd = fragment.interstitialAd;
        // Every interval-th opened article shows the interstitial instead
        if (interstitialAd != null) {
            // The check runs before the increment. With an interval of 3, the counter goes 0→1,
            // 1→2 and 2→3 on the first three opens, which open links. The fourth open sees 3,
            // resets to 0, shows the interstitial and ends at 1. After that, every third open
            // shows it.
            if (fragment.viewModel.adCounter >= interstitialAd.advertisement.getInterval()) {
                fragment.viewModel.adCounter = 0;
                showInterstitial = true;
            }
            fragment.viewModel.adCounter++;
        }
        if (showInterstitial) {
            Runnable showTask = fragment.interstitialAd.createShowTask(fragment.requireActivity());
            // If the ad returns no show task, the article's link is opened instead.
            if (showTask != null) {
                showTask.run();
            } else {
                ((MainActivity) fragment.requireActivity()).openLink(article.link, article.title, true);
            }
        } else {
            ((MainActivity) fragment.requireActivity()).openLink(article.link, article.title, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each ad kind is optional. A null advertisement leaves its field null, and the code that
        // uses it checks for that.
        Advertisement bannerInfo = AdManager.getAdvertisement("news", "banner");
        if (bannerInfo != null) {
            this.bannerAd = new BannerAd(bannerInfo);
        }
        Advertisement interstitialInfo = AdManager.getAdvertisement("news", "interstitial");
        if (interstitialInfo != null) {
            this.interstitialAd = new InterstitialAd(interstitialInfo);
        }
        // Page size used when no native ad is available.
        int pageInterval = 15;
        Advertisement nativeInfo = AdManager.getAdvertisement("news", "native");
        if (nativeInfo != null) {
            this.nativeAd = AdLoader.create(requireContext(), nativeInfo, 5);
            if (this.nativeAd != null) {
                // With a native ad, the page size follows the ad's interval; for example, an
                // interval of 10 gives pages of 10 and a first load of 30.
                pageInterval = ((Advertisement) this.nativeAd.data).getInterval();
            }
        }
        boolean nativeAdEnabled;
        // The flag and page size must match what is passed to the NewsViewModel constructor below.
        // An interval below 1 makes that constructor throw.
        NewsViewModel.Factory factory = new NewsViewModel.Factory(nativeAdEnabled = this.nativeAd != null, pageInterval);

        // A model already in the store is reused as is; the flag and page size computed above are
        // ignored in that case.
        this.viewModel = new ViewModelProvider(this, factory).get(NewsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.smile.android.R.layout.fragment_news, container, false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Header
        view.findViewById(R.id.header_back).setOnClickListener(new NavigationClickListener(this, 1));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.news_label);
        View header_more = view.findViewById(R.id.header_more);
        // INVISIBLE rather than GONE keeps the button's space, so the header layout does not
        // shift.
        header_more.setVisibility(View.INVISIBLE);

        // Articles
        RecyclerView articleList = view.findViewById(R.id.articles);
        ArticleAdapter articleAdapter = new ArticleAdapter();
        articleList.setAdapter(new ArticleWrapperAdapter(articleAdapter));
        // The observer uses the view lifecycle, so it is removed when the view is destroyed while
        // the view model keeps its paged list.
        this.viewModel.articles.observe(getViewLifecycleOwner(), new ArticleListObserver(articleAdapter));
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);
        // Load state drives the swipe spinner together with the empty and loading views. It comes
        // from the article source only, so section loading has no effect on it.
        viewModel.loadState.observe(getViewLifecycleOwner(), new NewsLoadingObserver(this, swipeRefreshLayout, emptyView, loadingView));

        // Sections
        RecyclerView sectionsList = view.findViewById(R.id.sections);
        // Section chips scroll horizontally in a single row.
        sectionsList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        SectionAdapter sectionListAdapter = new SectionAdapter();
        sectionsList.setAdapter(new SectionWrapperAdapter(sectionListAdapter));
        ViewUtils.configure(sectionsList, 1);
        viewModel.sections.observe(getViewLifecycleOwner(), new ViewCallback(sectionListAdapter, 3));
        // Changes to the selected section ids go to a SelectedSectionsObserver bound to this
        // fragment.
        viewModel.selectedSectionIds.observe(getViewLifecycleOwner(), new SelectedSectionsObserver(this, 4));

        BannerAd localBannerAd = this.bannerAd;
        // The banner is loaded only when the news banner is configured.
        if (localBannerAd != null) {
            localBannerAd.load(requireContext(), new ActionDispatcher(view, 6));
        }
    }

    /**
     * Caches the views of one article row, so binding does not repeat findViewById.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView snippet;
        public TextView publisher;
        public View publisherContainer;
        public TextView timestamp;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            snippet = itemView.findViewById(R.id.snippet);
            publisher = itemView.findViewById(R.id.publisher);
            publisherContainer = itemView.findViewById(R.id.publisher_container);
            timestamp = itemView.findViewById(R.id.when);
        }
    }

    /**
     * Holds a native ad row: the container for the ad view plus the error and loading indicators.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public View errorView;
        public View loadingView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.container);
            errorView = itemView.findViewById(R.id.error);
            loadingView = itemView.findViewById(R.id.loading);
        }
    }

    /**
     * Holds the paged article and section lists and the selection state across view re-creation.
     * Loading runs on the IO executor and results are delivered through the main executor.
     */
    public static class NewsViewModel extends ViewModel {
        public final LiveData<LoadState> loadState;
        public final LiveData<PagedList<Article>> articles;
        public final LiveData<PagedList<ArticleSection>> sections;
        /**
         * Starts as an empty list, not null, so reads before any selection are safe.
         */
        public final MutableLiveData<List<Integer>> selectedSectionIds = new MutableLiveData<>(new ArrayList<>());
        /**
         * Counts article opens for openArticle's interstitial rule. It is not reset when the view
         * is rebuilt.
         */
        public int adCounter = 0;
        public final ArticleDataSource.Factory articlesDataSource;

        @SuppressWarnings("ConstantConditions")
        public NewsViewModel(boolean nativeAdEnabled, int pageInterval) {
            // Rejects a page size of 0 or less before any configuration is built from it.
            if (pageInterval < 1) {
                throw new IllegalArgumentException("Page size must be a positive number");
            }
            // Page size and the second number both equal pageInterval, and the third is three
            // times it; for example, 15 gives 15, 15 and 45.
            PagedList.PagedListConfig articleConfig = new PagedList.PagedListConfig(pageInterval, pageInterval, true, 3 * pageInterval, Integer.MAX_VALUE);
            // Kept as a field because its source also feeds loadState.
            this.articlesDataSource = new ArticleDataSource.Factory(null, nativeAdEnabled, pageInterval);
            this.loadState = Transformations.switchMap(articlesDataSource.source, LoadStateMapper.INSTANCE);
            Schedulers scope = Schedulers.INSTANCE;
            Executor ioExecutor = AppExecutors.IO_EXECUTOR;
            // A single dispatcher is shared by both source-factory wrappers and the builder, so
            // article paging work runs on the IO executor.
            ExecutorDispatcher articleDispatcher = ExecutorUtils.toDispatcher(ioExecutor);
            DispatchingSourceFactory articleSourceFactory = new DispatchingSourceFactory<>(articleDispatcher,
                    new LegacySourceFactory(articleDispatcher, (PagingDataSource.Factory) articlesDataSource));
            Executor mainExecutor;
            this.articles = new PagedListLiveDataBuilder<>(
                    scope,
                    null,
                    articleConfig,
                    articleSourceFactory,
                    ExecutorUtils.toDispatcher(mainExecutor = AppExecutors.MAIN_EXECUTOR),
                    articleDispatcher
            );

            // Section paging uses a fixed size of 100 and a first load of 300, independent of the
            // ad interval.
            PagedList.PagedListConfig sectionsConfig = new PagedList.PagedListConfig(100, 100, true, 300, Integer.MAX_VALUE);
            @SuppressWarnings("unchecked")
            ArticleSectionDataSource.Factory sectionDataSource = new ArticleSectionDataSource.Factory();
            Transformations.switchMap(sectionDataSource.source, ArticleSectionStateMapper.INSTANCE);

            // Sections get their own dispatcher over the same IO executor.
            ExecutorDispatcher sectionDispatcher = ExecutorUtils.toDispatcher(ioExecutor);
            DispatchingSourceFactory sectionSourceFactory = new DispatchingSourceFactory<>(sectionDispatcher,
                    new LegacySourceFactory(sectionDispatcher, (PagingDataSource.Factory) sectionDataSource));
            this.sections = new PagedListLiveDataBuilder<>(
                    scope,
                    null,
                    sectionsConfig,
                    sectionSourceFactory,
                    ExecutorUtils.toDispatcher(mainExecutor),
                    sectionDispatcher
            );
        }

        /**
         * Carries the native-ad flag and page size into a new NewsViewModel when a provider asks
         * for one.
         */
        public static class Factory implements ViewModelProvider.Factory {
            public final boolean nativeAdEnabled;
            public final int pageInterval;

            public Factory(boolean nativeAdEnabled, int pageInterval) {
                this.nativeAdEnabled = nativeAdEnabled;
                this.pageInterval = pageInterval;
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new NewsViewModel(this.nativeAdEnabled, this.pageInterval);
            }
        }
    }

    /**
     * An inner class, because binding reads the fragment's view model and context. Items are
     * diffed by the keys from SectionKeys.
     */
    public class SectionAdapter extends PagedListAdapter<ArticleSection, RecyclerView.ViewHolder> {
        public final NewsFragment fragment = NewsFragment.this;

        public SectionAdapter() {
            super(new KeyedDiffCallback<>(SectionKeys.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(NewsFragment.this.requireContext());
            View itemView = inflater.inflate(R.layout.item_article_section, parent, false);
            return new SectionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            ArticleSection section = differ.getItem(position);
            viewHolder.chip.setText(section.name);
            List<Integer> selectedSectionIds = NewsFragment.this.viewModel.selectedSectionIds.getValue();
            // A chip is checked only when its section id is in the current selection; a null
            // selection leaves every chip unchecked.
            viewHolder.chip.setOnCheckedChangeListener(null);
            viewHolder.chip.setChecked(selectedSectionIds != null && selectedSectionIds.contains(section.id));
            // A new listener bound to this position's section is set on every bind, so a recycled
            // chip reports the section it now shows.
            viewHolder.chip.setOnCheckedChangeListener(new SectionCheckListener(this, section));
        }
    }

    /**
     * Shows articles and native ad rows in one list, diffed by the keys from ArticleKeys.
     */
    public class ArticleAdapter extends PagedListAdapter<Article, RecyclerView.ViewHolder> {
        public final NewsFragment newsFragment = NewsFragment.this;
        public final NewsFragment fragment = NewsFragment.this;

        public ArticleAdapter() {
            super(new KeyedDiffCallback<>(ArticleKeys.INSTANCE));
        }

        @Override
        public int getItemViewType(int position) {
            Article entry = differ.getItem(position);
            // 200 marks an ad row and 100 an article row. onCreateViewHolder and onBindViewHolder
            // rely on these values to choose the layout and the cast.
            return entry.ad ? 200 : 100;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(NewsFragment.this.requireContext());
            View itemView;
            if (viewType == 200) {
                itemView = inflater.inflate(R.layout.item_native_ad, parent, false);
                return new AdViewHolder(itemView);
            } else {
                itemView = inflater.inflate(R.layout.item_article, parent, false);
                return new ArticleViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Article article = differ.getItem(position);
            if (article.ad) {
                AdViewHolder viewHolder = (AdViewHolder) holder;
                // A new ad view is created on every bind. Ad rows call nativeAd directly, so they
                // depend on the native ad having been created in onCreate.
                View adView = NewsFragment.this.nativeAd.createView(getLayoutInflater(), viewHolder.adContainer);
                // The old children are removed first, so a recycled container holds only the
                // new ad view, if any.
                viewHolder.adContainer.removeAllViews();
                if (adView != null) {
                    viewHolder.adContainer.addView(adView);
                }
                // The error view shows when no ad view could be made, and the loading view is
                // hidden either way.
                viewHolder.errorView.setVisibility(adView != null ? View.GONE : View.VISIBLE);
                viewHolder.loadingView.setVisibility(View.GONE);
            } else {
                ArticleViewHolder viewHolder = (ArticleViewHolder) holder;

                // Glide loads the article image into the row's image view.
                Glide.with(NewsFragment.this.requireContext())
                        .load(article.image)
                        .placeholder(R.drawable.placeholder_image)
                        .into(viewHolder.image);
                viewHolder.title.setText(article.title);
                viewHolder.snippet.setText(article.snippet);
                // TextUtils.isEmpty covers both null and "", so a missing source hides the
                // publisher and its container.
                if (TextUtils.isEmpty(article.source)) {
                    viewHolder.publisher.setVisibility(View.GONE);
                    viewHolder.publisherContainer.setVisibility(View.GONE);
                } else {
                    viewHolder.publisher.setText(article.source);
                    viewHolder.publisher.setVisibility(View.VISIBLE);
                    viewHolder.publisherContainer.setVisibility(View.VISIBLE);
                }
                // Formats publishedAt, in epoch milliseconds, with DateUtils using a preposition.
                CharSequence elapsedTime = DateUtils.getRelativeTimeSpanString(
                        NewsFragment.this.requireContext(),
                        article.publishedAt.getTime(),
                        true
                );
                viewHolder.timestamp.setText(elapsedTime);
                // The image, title and snippet each get a fresh listener bound to this article on
                // every bind, so recycled rows never act on an earlier article.
                viewHolder.image.setOnClickListener(new SheetActionClickListener(this, article, 1));
                viewHolder.title.setOnClickListener(new ArticleActionListener(this, article, 2));
                viewHolder.snippet.setOnClickListener(new ArticleClickListener(this, article));
            }
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public Chip chip;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.chip = itemView.findViewById(R.id.chip);
            // Making the chip checkable lets a tap toggle it and fire the listener set in
            // onBindViewHolder.
            this.chip.setCheckable(true);
        }
    }
}
