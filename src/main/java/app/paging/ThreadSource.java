/*
 * Fetches threads page by page from ApiService.getThreads, keyed by an integer page number that
 * starts at 1, and reports each request's progress in loadState. e asks for page 1 and hands on 2;
 * c asks for params.a and hands on params.a + 1; d does nothing. Each request sets LOADING before
 * it starts, and its listener sets LOADED after the items go to the callback, or ERROR otherwise.
 * Factory makes a new ThreadSource on every a() call and passes it to its source field.
 */
package app.paging;

import android.annotation.SuppressLint;

import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.Wrappers;
import oq.a0_2;
import s2.z_2;

/**
 * com.smile.android.data.models.Thread is written out in full because it is not imported, and the
 * bare name Thread would refer to java.lang.Thread, which every Java file sees implicitly.
 */
@SuppressLint("LongLogTag")
public class ThreadSource extends z_2<Integer, com.smile.android.data.models.Thread> {
    public final androidx.lifecycle.MutableLiveData<LoadState> loadState;

    public ThreadSource() {
        loadState = new androidx.lifecycle.MutableLiveData<>(LoadState.IDLE);
    }

    public static class Factory extends s2.d_2.b_2<Integer, com.smile.android.data.models.Thread> {
        public androidx.lifecycle.MutableLiveData<ThreadSource> source = new androidx.lifecycle.MutableLiveData<>();

        @Override
        public s2.d_2<Integer, com.smile.android.data.models.Thread> a() {
            ThreadSource source = new ThreadSource();
            // The instance given to source is the one returned, so reading source reaches the
            // loadState tied to the current requests.
            this.source.postValue(source);
            return source;
        }
    }

    @Override
    public void c(z_2.d_2<Integer> params, z_2.a_2<Integer, com.smile.android.data.models.Thread> callback) {
        loadState.postValue(LoadState.LOADING);
        // Only the page number is sent; this source carries no query or filter of its own.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .getThreads(params.a)
                .J(new oq.d_2<Wrappers.Paginated<com.smile.android.data.models.Thread>>() {
                    @Override
                    public void i(
                            oq.b_2<Wrappers.Paginated<com.smile.android.data.models.Thread>> call,
                            a0_2<Wrappers.Paginated<com.smile.android.data.models.Thread>> response) {
                        if(response.a()) {
                            // The next key is params.a + 1: if key 4 comes in, page 4 is fetched
                            // and 5 is handed on for the following load.
                            callback.a(response.b.data, params.a + 1);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            // A non-success response hands nothing to callback, so there are no
                            // items and no next key from this attempt.
                            loadState.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Paginated<com.smile.android.data.models.Thread>> call, Throwable throwable) {
                        // A thrown failure also sets ERROR and never reaches callback.
                        loadState.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void e(z_2.c_2<Integer> params, z_2.b_2<Integer, com.smile.android.data.models.Thread> callback) {
        loadState.postValue(LoadState.LOADING);
        // This ignores params and always asks for page 1. callback.b then gets the items, null and
        // 2, so 2 is the key handed on for the first forward load.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .getThreads(1)
                .J(new oq.d_2<Wrappers.Paginated<com.smile.android.data.models.Thread>>() {
                    @Override
                    public void i(
                            oq.b_2<Wrappers.Paginated<com.smile.android.data.models.Thread>> call,
                            a0_2<Wrappers.Paginated<com.smile.android.data.models.Thread>> response) {
                        if(response.a()) {
                            callback.b(response.b.data, null, 2);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            loadState.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Paginated<com.smile.android.data.models.Thread>> call, Throwable throwable) {
                        loadState.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void d(z_2.d_2<Integer> params, z_2.a_2<Integer, com.smile.android.data.models.Thread> callback) {
        // Only forward paging is supported.
    }
}
