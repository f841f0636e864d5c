/*
 * Loads clips for an item-keyed list, where each clip's id is the key used to fetch neighbouring
 * clips. All three loads read the same filters from the Bundle given at construction and call
 * ApiService.searchClips. They differ only in which argument carries the key and, for backward loads,
 * in the order of the returned list. Each load reports LOADING to the shared state holder, then
 * LOADED after the items reach the callback, or ERROR on a bad status or a failure. Factory shares
 * one Bundle across every source it creates and publishes the newest through its source holder.
 */
package app.paging;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Wrappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.ApiService;
import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;
import pagination.BaseSource;
import pagination.ItemKeyedSource;
import app.ui.LoadState;

public class ClipDataSource extends ItemKeyedSource {
    /**
     * Starts at IDLE. Every load writes to it, so it shows only the latest request's status.
     */
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);
    /**
     * Filters are read again from this Bundle on every load, so any change to it affects the next
     * request.
     */
    public final Bundle args;

    @Override
    public Object getKey(Object item) {
        // The key is the clip's id. An item that is not a Clip would fail this cast.
        return ((Clip) item).id;
    }

    @Override
    public void loadAfter(ItemParams params, ItemCallback callback) {
        state.postValue(LoadState.LOADING);

        ApiService api = MainApplication.serviceRegistry.create(ApiService.class);

        // Bundle.getBoolean yields false for a missing key, so these flags are never null even
        // though they are typed Boolean.
        Boolean mine = this.args.getBoolean("mine");
        String q = this.args.getString("q");
        Boolean liked = this.args.getBoolean("liked");
        Boolean saved = this.args.getBoolean("saved");
        Boolean following = this.args.getBoolean("following");
        // getInt yields 0 when the key is absent, so an unset user or song is sent as 0, not null.
        Integer user = this.args.getInt("user");
        Integer song = this.args.getInt("song");
        // The list and string lookups yield null when the key is absent.
        ArrayList<String> languages = this.args.getStringArrayList("languages");
        ArrayList<Integer> sections = this.args.getIntegerArrayList("sections");
        ArrayList<String> hashtags = this.args.getStringArrayList("hashtags");
        // The value passed last to searchClips is read from the "count" entry.
        Integer version = this.args.getInt("count");

        // params.key goes in the 15th argument, with the slots around it null. loadBefore uses the
        // 14th and loadInitial the 13th. The cast requires the key to be an Integer.
        api.searchClips(mine, q, liked, saved, following, user, song, languages, sections, hashtags, null, null, null, null, (Integer) params.key, null, version)
                .enqueue(new ApiCallback<Wrappers.Paginated<Clip>>() {
                    @Override
                    public void onResponse(ApiCall<Wrappers.Paginated<Clip>> call, ApiResponse<Wrappers.Paginated<Clip>> response) {
                        if (response.isSuccessful()) {
                            Wrappers.Collection<Clip> collection = response.body;
                            // Items are passed on in the server's order. On a bad status only
                            // ERROR is reported and the callback gets nothing.
                            callback.onItems(collection.data);
                            state.postValue(LoadState.LOADED);
                        } else {
                            state.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<Wrappers.Paginated<Clip>> call, Throwable throwable) {
                        state.postValue(LoadState.ERROR);
                    }
                });
    }

    /**
     * Loads clips on the other side of params.key, with the key placed in the 14th searchClips
     * argument.
     */
    @Override
    public void loadBefore(ItemParams params, ItemCallback callback) {
        state.postValue(LoadState.LOADING);

        ApiService api = MainApplication.serviceRegistry.create(ApiService.class);

        Boolean mine = this.args.getBoolean("mine");
        String q = this.args.getString("q");
        Boolean liked = this.args.getBoolean("liked");
        Boolean saved = this.args.getBoolean("saved");
        Boolean following = this.args.getBoolean("following");
        Integer user = this.args.getInt("user");
        Integer song = this.args.getInt("song");
        ArrayList<String> languages = this.args.getStringArrayList("languages");
        ArrayList<Integer> sections = this.args.getIntegerArrayList("sections");
        ArrayList<String> hashtags = this.args.getStringArrayList("hashtags");
        Integer version = this.args.getInt("count");

        api.searchClips(mine, q, liked, saved, following, user, song, languages, sections, hashtags, null, null, null, (Integer) params.key, null, null, version)
                .enqueue(new ApiCallback<Wrappers.Paginated<Clip>>() {
                    @Override
                    public void onResponse(ApiCall<Wrappers.Paginated<Clip>> call, ApiResponse<Wrappers.Paginated<Clip>> response) {
                        if (response.isSuccessful()) {
                            Wrappers.Collection<Clip> collection = response.body;
                            List<Clip> data = collection.data;
                            // Reverses the received list in place, so ids [9, 8, 7] reach the
                            // callback as [7, 8, 9]. collection.data itself is changed, not a
                            // copy.
                            Collections.reverse(data);
                            callback.onItems(data);
                            state.postValue(LoadState.LOADED);
                        } else {
                            state.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<Wrappers.Paginated<Clip>> call, Throwable throwable) {
                        state.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void loadInitial(ItemInitialParams params, ItemInitialCallback callback) {
        state.postValue(LoadState.LOADING);

        ApiService api = MainApplication.serviceRegistry.create(ApiService.class);

        Boolean mine = this.args.getBoolean("mine");
        String q = this.args.getString("q");
        Boolean liked = this.args.getBoolean("liked");
        Boolean saved = this.args.getBoolean("saved");
        Boolean following = this.args.getBoolean("following");
        Integer user = this.args.getInt("user");
        Integer song = this.args.getInt("song");
        ArrayList<String> languages = this.args.getStringArrayList("languages");
        ArrayList<Integer> sections = this.args.getIntegerArrayList("sections");
        ArrayList<String> hashtags = this.args.getStringArrayList("hashtags");
        Integer version = this.args.getInt("count");

        // The first load places params.initialKey in the 13th argument, and its result is not
        // reversed.
        api.searchClips(mine, q, liked, saved, following, user, song, languages, sections, hashtags, null, null, (Integer) params.initialKey, null, null, null, version)
                .enqueue(new ApiCallback<Wrappers.Paginated<Clip>>() {
                    @Override
                    public void onResponse(ApiCall<Wrappers.Paginated<Clip>> call, ApiResponse<Wrappers.Paginated<Clip>> response) {
                        if (response.isSuccessful()) {
                            Wrappers.Collection<Clip> collection = response.body;
                            // Hands the whole first batch to onInitialItems; LOADED follows only
                            // after that.
                            callback.onInitialItems(collection.data);
                            state.postValue(LoadState.LOADED);
                        } else {
                            state.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<Wrappers.Paginated<Clip>> call, Throwable throwable) {
                        state.postValue(LoadState.ERROR);
                    }
                });
    }

    public ClipDataSource(Bundle args) {
        this.args = args;
    }

    /**
     * Holds one Bundle that every created source shares, so they all read the same filters.
     */
    public static class Factory extends BaseSource.SourceFactory<Integer, Clip> {
        public MutableLiveData<ClipDataSource> source = new MutableLiveData<>();
        public Bundle args;

        public Factory(Bundle args) {
            this.args = args;
        }

        @Override
        public BaseSource<Integer, Clip> create() {
            // Builds a fresh source on each create call, reusing args.
            ClipDataSource _source = new ClipDataSource(args);
            // Passed to source.j before returning, so observers can reach the newest instance.
            source.postValue(_source);

            return _source;
        }
    }
}
