/*
 * Feeds a page-keyed list with articles fetched from ApiService.searchArticles, one numbered page at
 * a time, starting at page 1 and moving forward only. Each load reports LOADING, then LOADED or
 * ERROR, to the shared state holder so a screen can follow progress. When hasAd is set, any page
 * that comes back exactly full is copied and ends with a placeholder article flagged as an ad. The
 * nested Factory builds a fresh source on each create call and publishes it through its own source
 * holder.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Article;
import com.smile.android.data.models.Wrappers;

import java.util.ArrayList;

import app.api.ApiService;
import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;
import pagination.BaseSource;
import pagination.PageKeyedSource;
import app.ui.LoadState;

public class ArticleDataSource extends PageKeyedSource<Integer, Article> {
    public final Iterable<Integer> ids;
    public final boolean hasAd;
    public final int pageSize;

    /**
     * Starts at IDLE. Every load passes it LOADING first and then LOADED or ERROR from the network
     * callback, so it reflects only the most recent request.
     */
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(PageParams<Integer> params, PageCallback<Integer, Article> callback) {
        state.postValue(LoadState.LOADING);

        // Requests the page numbered params.key with pageSize items for the configured ids. The
        // reply arrives later on the ApiCallback, not on this call.
        MainApplication.serviceRegistry
                .create(ApiService.class)
                .searchArticles(null, this.ids, params.key, this.pageSize)
                .enqueue(new ApiCallback<Wrappers.Paginated<Article>>() {
                    @Override
                    public void onResponse(ApiCall<Wrappers.Paginated<Article>> call, ApiResponse<Wrappers.Paginated<Article>> response) {
                        // On an unsuccessful status, or on a transport failure, the callback is
                        // never given a result; only ERROR is reported to state.
                        if (response.isSuccessful()) {
                            Wrappers.Collection<Article> collection = response.body;

                            // A full page gets an ad placeholder appended
                            if (hasAd && collection.data.size() == ArticleDataSource.this.pageSize) {
                                // The server list is copied before the placeholder is added, so
                                // collection.data stays as received. With pageSize 20, a full page
                                // of 20 becomes 21 items.
                                ArrayList<Article> _articles = new ArrayList<>(collection.data);
                                Article ad = new Article();
                                // The placeholder carries only id -1 and ad set to true; no other
                                // article data is filled in here.
                                ad.id = -1;
                                ad.ad = true;

                                _articles.add(ad);

                                // The next key is this key plus one: after page 3 loads, page 4 is
                                // requested. A short page still hands on a next key.
                                callback.onResult(_articles, params.key + 1);
                            } else {
                                callback.onResult(collection.data, params.key + 1);
                            }

                            // LOADED is reported only after the callback has the page.
                            state.postValue(LoadState.LOADED);
                        } else {
                            state.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<Wrappers.Paginated<Article>> call, Throwable throwable) {
                        state.postValue(LoadState.ERROR);
                    }
                });
    }

    /**
     * Does nothing, so pages are only ever added after the first one. loadInitial passes null as
     * the previous key.
     */
    @Override
    public void loadBefore(PageParams<Integer> params, PageCallback<Integer, Article> callback) {

    }

    @Override
    public void loadInitial(InitialParams<Integer> params, InitialCallback<Integer, Article> callback) {
        state.postValue(LoadState.LOADING);

        // The initial load ignores params and always asks for page 1. Its next key of 2 lines up
        // with the key + 1 rule in loadAfter.
        MainApplication.serviceRegistry
                .create(ApiService.class)
                .searchArticles(null, this.ids, 1, this.pageSize)
                .enqueue(new ApiCallback<Wrappers.Paginated<Article>>() {
                    @Override
                    public void onResponse(ApiCall<Wrappers.Paginated<Article>> call, ApiResponse<Wrappers.Paginated<Article>> response) {
                        if (response.isSuccessful()) {
                            Wrappers.Collection<Article> collection = response.body;

                            // A full page gets an ad placeholder appended
                            if (hasAd && collection.data.size() == ArticleDataSource.this.pageSize) {
                                ArrayList<Article> _articles = new ArrayList<>(collection.data);
                                Article ad = new Article();
                                ad.id = -1;
                                ad.ad = true;

                                _articles.add(ad);

                                // A null previous key means there is no earlier page. 2 is the key
                                // the next loadAfter will request.
                                callback.onInitialResult(_articles, null, 2);
                            } else {
                                callback.onInitialResult(collection.data, null, 2);
                            }

                            state.postValue(LoadState.LOADED);
                        } else {
                            state.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<Wrappers.Paginated<Article>> call, Throwable throwable) {
                        state.postValue(LoadState.ERROR);
                    }
                });
    }

    public ArticleDataSource(Iterable<Integer> ids, boolean hasAd, int pageSize) {
        this.ids = ids;
        this.hasAd = hasAd;
        this.pageSize = pageSize;
    }

    /**
     * Keeps the settings for each new source and exposes the most recently created one through
     * source.
     */
    public static class Factory extends BaseSource.SourceFactory<Integer, Article> {
        public MutableLiveData<ArticleDataSource> source = new MutableLiveData<>();
        public Iterable<Integer> ids = null;
        public final boolean hasAd;
        public final int pageSize;

        // The ids argument is not stored; ids stays null
        public Factory(Iterable<Integer> ids, boolean hasAd, int pageSize) {
            this.hasAd = hasAd;
            this.pageSize = pageSize;
        }

        @Override
        public BaseSource<Integer, Article> create() {
            // Each create builds a new instance from the factory's current fields. ids is
            // therefore passed as null unless the public field is assigned after construction.
            ArticleDataSource _source = new ArticleDataSource(this.ids, this.hasAd, this.pageSize);
            // The new source is handed to source.j before being returned, so observers can reach
            // it as soon as it exists.
            source.postValue(_source);

            return _source;
        }
    }
}
