/*
 * Loads pages of clips from the API's searchClips call, reading the filters from one Bundle on
 * every request and sending a random requestId that is fixed for each instance. loadInitial
 * fetches the first page and sets the next key to 2. loadAfter and loadBefore fetch the page named
 * by the key and move it by +1 or -1. Each load passes LOADING to loadState first, then LOADED or
 * ERROR from the async callback. When adEnabled is true and a page returns exactly count items, a
 * placeholder from createAdClip is added at the outer edge of that page. The nested factory builds
 * a new source, and so a new requestId, on each create call.
 */
package app.paging;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Wrappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.api.ApiService;
import net.ApiCall;
import net.ApiCallback;
import net.ApiResponse;
import pagination.DataSource;
import pagination.PageKeyedDataSource;
import app.ui.LoadState;

// Pages clip search results; full pages get an ad placeholder when ads are enabled
public class ClipPageDataSource extends PageKeyedDataSource<Integer, Clip> {

    /**
     * Search filters are read by key on every load. A source made by the factory holds whatever
     * args object the factory had at create time.
     */
    public final Bundle args;
    /**
     * Drawn once in the constructor and sent with every page request of this instance, so all
     * pages of one source carry the same value.
     */
    public final int requestId;
    /**
     * When false the response list is passed on unchanged; when true only full pages are copied
     * and given a placeholder.
     */
    public final boolean adEnabled;

    /**
     * Starts at IDLE and is handed LOADING, LOADED or ERROR by each load method.
     */
    public final MutableLiveData<LoadState> loadState
        = new MutableLiveData<LoadState>(LoadState.IDLE);

    // placeholder item that marks where an ad is shown
    public static Clip createAdClip () {
        // Each call makes a new Clip, so placeholders on different pages are separate objects;
        // only id and ad are set.
        Clip clip = new Clip();
        clip.id = -1;
        clip.ad = true;
        return clip;
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Clip> callback) {
        // Set before the request is enqueued and left at LOADING until one of the callbacks runs.
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        // Missing keys read as false, 0 or 0L, and q and the lists read as null, so the boxed
        // values here are never null.
        Boolean mine = args.getBoolean("mine");
        String q = args.getString("q");
        Boolean liked = args.getBoolean("liked");
        Boolean saved = args.getBoolean("saved");
        Boolean following = args.getBoolean("following");
        Integer user = args.getInt("user");
        Integer song = args.getInt("song");
        ArrayList<String> languages = args.getStringArrayList("languages");
        ArrayList<Integer> sections = args.getIntegerArrayList("sections");
        ArrayList<String> hashtags = args.getStringArrayList("hashtags");
        Long seen = args.getLong("seen");
        Integer count = args.getInt("count");

        // Argument order must match searchClips: the null after seen fills the slot loadInitial
        // uses for first, and params.key goes in the page slot before count.
        ApiCall<Wrappers.Paginated<Clip>> apiCall = service.searchClips(
            mine,
            q,
            liked,
            saved,
            following,
            user,
            song,
            languages,
            sections,
            hashtags,
            this.requestId,
            seen,
            null,
            null,
            null,
            params.key,
            count
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<Clip>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Clip>> call, ApiResponse<Wrappers.Paginated<Clip>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<Clip> res = r.body;
                    // A page of exactly count items counts as full. With count 20, a 20-item page
                    // becomes 21 items with the placeholder last, while a 12-item page is passed
                    // on as it is.
                    if (adEnabled && res.data.size() == count) {
                        // Copies into a new list so the placeholder is not added to the response's
                        // own list.
                        ArrayList<Clip> data = new ArrayList<Clip>(res.data);
                        data.add(createAdClip());

                        // The next key is this page plus one, so page 3 reports next key 4.
                        callback.onResult(data, params.key + 1);
                    } else {
                        callback.onResult(res.data, params.key + 1);
                    }
                    loadState.postValue(LoadState.LOADED);
                } else {
                    // On a non-success status the callback is never called; only loadState records
                    // the error.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Clip>> call, Throwable t) {
                // A thrown failure also ends in ERROR with no callback call, and the throwable is
                // dropped.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Clip> callback) {
        // Builds the same request as loadAfter; only the handling of the result differs.
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        Boolean mine = args.getBoolean("mine");
        String q = args.getString("q");
        Boolean liked = args.getBoolean("liked");
        Boolean saved = args.getBoolean("saved");
        Boolean following = args.getBoolean("following");
        Integer user = args.getInt("user");
        Integer song = args.getInt("song");
        ArrayList<String> languages = args.getStringArrayList("languages");
        ArrayList<Integer> sections = args.getIntegerArrayList("sections");
        ArrayList<String> hashtags = args.getStringArrayList("hashtags");
        Long seen = args.getLong("seen");
        Integer count = args.getInt("count");

        ApiCall<Wrappers.Paginated<Clip>> apiCall = service.searchClips(
            mine,
            q,
            liked,
            saved,
            following,
            user,
            song,
            languages,
            sections,
            hashtags,
            this.requestId,
            seen,
            null,
            null,
            null,
            params.key,
            count
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<Clip>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Clip>> call, ApiResponse<Wrappers.Paginated<Clip>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<Clip> res = r.body;
                    // Reverses the response list in place, before any copy, so this page comes out
                    // in the opposite order to loadAfter's.
                    Collections.reverse(res.data);

                    if (adEnabled && res.data.size() == count) {
                        ArrayList<Clip> data = new ArrayList<Clip>(res.data);
                        // Index 0 holds the placeholder here, mirroring loadAfter's end-of-page
                        // position once the page is reversed.
                        data.add(0, createAdClip());

                        // The key steps down, so a request for page 3 reports page 2 as the one
                        // before it.
                        callback.onResult(data, params.key - 1);
                    } else {

                        callback.onResult(res.data, params.key - 1);
                    }

                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Clip>> call, Throwable t) {
                // Same outcome as a non-success status: ERROR, with no callback call.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Clip> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        Boolean mine = args.getBoolean("mine");
        String q = args.getString("q");
        Boolean liked = args.getBoolean("liked");
        Boolean saved = args.getBoolean("saved");
        Boolean following = args.getBoolean("following");
        Integer user = args.getInt("user");
        Integer song = args.getInt("song");
        ArrayList<String> languages = args.getStringArrayList("languages");
        ArrayList<Integer> sections = args.getIntegerArrayList("sections");
        ArrayList<String> hashtags = args.getStringArrayList("hashtags");
        // Read only here. It goes in the slot that loadAfter and loadBefore leave null, while the
        // page slot gets null instead of a key.
        Integer first = args.getInt("first");
        Long seen = args.getLong("seen");
        Integer count = args.getInt("count");

        ApiCall<Wrappers.Paginated<Clip>> apiCall = service.searchClips(
            mine,
            q,
            liked,
            saved,
            following,
            user,
            song,
            languages,
            sections,
            hashtags,
            this.requestId,
            seen,
            first,
            null,
            null,
            null,
            count
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<Clip>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Clip>> call, ApiResponse<Wrappers.Paginated<Clip>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<Clip> res = r.body;

                    if (adEnabled && res.data.size() == count) {
                        ArrayList<Clip> data = new ArrayList<Clip>(res.data);
                        data.add(createAdClip());

                        // No previous key and next key 2, so the first result counts as page 1 and
                        // forward paging starts at page 2.
                        callback.onResult(data, null, 2);
                    } else {

                        callback.onResult(res.data, null, 2); // set next page to init page + 1
                    }

                    loadState.postValue(LoadState.LOADED);
                } else {
                    // The callback is not called, so the initial page gets no result on a
                    // non-success status.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Clip>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public ClipPageDataSource (Bundle args, boolean adEnabled) {
        this.args = args;
        // nextInt(98999) returns 0 to 98998, so the id falls between 1000 and 99998.
        this.requestId = new Random().nextInt(98999) + 1000;
        this.adEnabled = adEnabled;
    }

    /**
     * Stores the arguments for new sources and passes each new source to dataSourceLiveData before
     * returning it.
     */
    public static class ClipDataSourceFactory extends DataSource.Factory<Integer, Clip> {

        public MutableLiveData<ClipPageDataSource> dataSourceLiveData = new MutableLiveData<>();
        /**
         * Not final, so a Bundle set here is used only by sources created after the change.
         */
        public Bundle args;
        public final boolean adEnabled;

        public ClipDataSourceFactory (Bundle args, boolean adEnabled) {
            super();

            this.adEnabled = adEnabled;
            this.args = args;
        }

        @Override
        public DataSource<Integer, Clip> create () {
            // Each call builds a new source, and with it a new requestId and a loadState at IDLE.
            ClipPageDataSource newSource = new ClipPageDataSource(this.args, this.adEnabled);

            dataSourceLiveData.postValue(newSource);

            return newSource;
        }
    };
}
