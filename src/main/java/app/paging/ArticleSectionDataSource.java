/*
 * Loads article sections page by page from ApiService.getArticleSections for a page-keyed list,
 * starting at page 1 and only moving forward. Each request reports LOADING to the shared state
 * holder. It then reports LOADED after the page is delivered, or ERROR on a bad status or a
 * failure. Factory makes a new source on each create call and publishes it through its source
 * holder.
 */
package app.paging;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.ArticleSection;
import com.smile.android.data.models.Wrappers;

import app.api.ApiService;
import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;
import pagination.BaseSource;
import pagination.PageKeyedSource;
import app.ui.LoadState;

@SuppressLint("LongLogTag")
public class ArticleSectionDataSource extends PageKeyedSource<Integer, ArticleSection> {
    /**
     * Starts at IDLE. Because every load writes to it, it reflects only the latest request.
     */
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(PageParams<Integer> params, PageCallback<Integer, ArticleSection> callback) {
        state.postValue(LoadState.LOADING);

        // Asks for page params.key. Results come back asynchronously on the ApiCallback.
        MainApplication.serviceRegistry
                .create(ApiService.class)
                .getArticleSections(null, params.key)
                .enqueue(new ApiCallback<Wrappers.Paginated<ArticleSection>>() {
                    @Override
                    public void onResponse(ApiCall<Wrappers.Paginated<ArticleSection>> call, ApiResponse<Wrappers.Paginated<ArticleSection>> response) {
                        if (response.isSuccessful()) {
                            Wrappers.Collection<ArticleSection> collection = response.body;

                            // Delivering page n gives n + 1 as the next key, so page 2 leads to
                            // page 3.
                            callback.onResult(collection.data, params.key + 1);
                            state.postValue(LoadState.LOADED);
                        } else {
                            // A failed response reports ERROR without calling the callback, so no
                            // page is delivered.
                            state.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<Wrappers.Paginated<ArticleSection>> call, Throwable throwable) {
                        state.postValue(LoadState.ERROR);
                    }
                });
    }

    /**
     * Empty, so there is no backward loading. This matches the null previous key given in
     * loadInitial.
     */
    @Override
    public void loadBefore(PageParams<Integer> params, PageCallback<Integer, ArticleSection> callback) {

    }

    @Override
    public void loadInitial(InitialParams<Integer> params, InitialCallback<Integer, ArticleSection> callback) {
        state.postValue(LoadState.LOADING);

        // Always starts from page 1, whatever params holds.
        MainApplication.serviceRegistry
                .create(ApiService.class)
                .getArticleSections(null, 1)
                .enqueue(new ApiCallback<Wrappers.Paginated<ArticleSection>>() {
                    @Override
                    public void onResponse(ApiCall<Wrappers.Paginated<ArticleSection>> call, ApiResponse<Wrappers.Paginated<ArticleSection>> response) {
                        if (response.isSuccessful()) {
                            Wrappers.Collection<ArticleSection> collection = response.body;

                            // null marks that there is no earlier page. 2 is where loadAfter
                            // continues.
                            callback.onInitialResult(collection.data, null, 2);
                            state.postValue(LoadState.LOADED);
                        } else {
                            state.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<Wrappers.Paginated<ArticleSection>> call, Throwable throwable) {
                        state.postValue(LoadState.ERROR);
                    }
                });
    }

    public static class Factory extends BaseSource.SourceFactory<Integer, ArticleSection> {
        public MutableLiveData<ArticleSectionDataSource> source = new MutableLiveData<>();

        @Override
        public BaseSource<Integer, ArticleSection> create() {
            // Builds a fresh source on each call and passes it to source.j, so observers can reach
            // the newest one.
            ArticleSectionDataSource _source = new ArticleSectionDataSource();
            source.postValue(_source);

            return _source;
        }
    }
}
