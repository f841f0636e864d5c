/*
 * Fetches stickers page by page from ApiService.searchStickers. Each request sends the query and ids
 * held by the instance together with an integer page number that starts at 1. e asks for page 1
 * and gives 2 as the next key; c asks for params.a and gives params.a + 1; d is empty. loadState
 * is set to LOADING before each request, and the listener given to J sets it to LOADED or ERROR.
 * Factory keeps ids and query and builds a fresh StickerSource from them on every a() call,
 * passing each instance to its source field.
 */
package app.paging;

import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.Sticker;
import com.smile.android.data.models.Wrappers;
import oq.a0_2;
import s2.z_2;

public class StickerSource extends z_2<Integer, Sticker> {
    public final androidx.lifecycle.MutableLiveData<LoadState> loadState;
    /**
     * This is sent unchanged with every request. The constructor stores the reference it is given,
     * so the factory and every source it builds share the same Iterable.
     */
    public final Iterable<Integer> ids;
    public final String query;

    public StickerSource(final Iterable<Integer> ids, final String query) {
        this.loadState = new androidx.lifecycle.MutableLiveData<>(LoadState.IDLE);
        this.ids = ids;
        this.query = query;
    }

    public static class Factory extends s2.d_2.b_2<Integer, Sticker> {
        public Iterable<Integer> ids;
        /**
         * This field is public and not final, so the new StickerSource keeps whatever value it
         * holds at the moment a() runs.
         */
        public String query;
        public androidx.lifecycle.MutableLiveData<StickerSource> source = new androidx.lifecycle.MutableLiveData<>();

        public Factory(final Iterable<Integer> ids, final String query) {
            this.ids = ids;
            this.query = query;
        }

        @Override
        public s2.d_2<Integer, Sticker> a() {
            // ids and query are read when a() is called, so changing the factory's public fields
            // affects only sources built afterwards.
            final StickerSource source = new StickerSource(ids, query);
            this.source.postValue(source);
            return source;
        }
    }

    @Override
    public void c(final z_2.d_2<Integer> params, final z_2.a_2<Integer, Sticker> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .searchStickers(query, ids, params.a)
                .J(new oq.d_2<Wrappers.Paginated<Sticker>>() {
                    @Override
                    public void i(
                            final oq.b_2<Wrappers.Paginated<Sticker>> call,
                            final a0_2<Wrappers.Paginated<Sticker>> response) {
                        if (response.a()) {
                            // If key 3 comes in, page 3 is requested with the same query and ids,
                            // and 4 is handed on as the next key.
                            callback.a(response.b.data, params.a + 1);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            // A non-success response sets ERROR without calling callback, so this
                            // attempt produces no items or next key.
                            loadState.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void d(final oq.b_2<Wrappers.Paginated<Sticker>> call, final Throwable throwable) {
                        // A thrown failure ends the same way as a non-success response: ERROR is
                        // set and callback is never reached.
                        loadState.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void e(final z_2.c_2<Integer> params, final z_2.b_2<Integer, Sticker> callback) {
        loadState.postValue(LoadState.LOADING);
        // The first page is always 1, whatever params holds; callback.b gets the items, null and
        // 2, so 2 is the key handed on for the next forward load.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .searchStickers(query, ids, 1)
                .J(new oq.d_2<Wrappers.Paginated<Sticker>>() {
                    @Override
                    public void i(
                            final oq.b_2<Wrappers.Paginated<Sticker>> call,
                            final a0_2<Wrappers.Paginated<Sticker>> response) {
                        if (response.a()) {
                            callback.b(response.b.data, null, 2);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            loadState.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void d(final oq.b_2<Wrappers.Paginated<Sticker>> call, final Throwable throwable) {
                        loadState.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void d(final z_2.d_2<Integer> params, final z_2.a_2<Integer, Sticker> callback) {
        // Only forward paging is supported.
    }
}
