/*
 * Fetches song sections page by page from ApiService.getSongSections, keyed by an integer page
 * number that starts at 1, and records each request's progress in loadState. e asks for page 1 and
 * gives 2 as the next key. c asks for page params.a and gives params.a + 1 as the next key. d does
 * nothing. Every request sets LOADING first, and its listener then sets LOADED or ERROR. Factory
 * builds a new SongSectionSource on each a() call and also passes it to its own source field.
 */
package app.paging;

import android.annotation.SuppressLint;

import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.SongSection;
import com.smile.android.data.models.Wrappers;
import oq.a0_2;
import s2.z_2;

@SuppressLint("LongLogTag")
public class SongSectionSource extends z_2<Integer, SongSection> {
    /**
     * Starts at IDLE in the constructor; after that it is set only in c, e and their listeners.
     */
    public final androidx.lifecycle.MutableLiveData<LoadState> loadState;

    public SongSectionSource() {
        loadState = new androidx.lifecycle.MutableLiveData<>(LoadState.IDLE);
    }

    public static class Factory extends s2.d_2.b_2<Integer, SongSection> {
        public androidx.lifecycle.MutableLiveData<SongSectionSource> source = new androidx.lifecycle.MutableLiveData<>();

        @Override
        public s2.d_2<Integer, SongSection> a() {
            SongSectionSource source = new SongSectionSource();
            // The same instance is given to source and returned, so whoever reads source reaches
            // the object whose loadState follows these requests.
            this.source.postValue(source);
            return source;
        }
    }

    @Override
    public void c(z_2.d_2<Integer> params, z_2.a_2<Integer, SongSection> callback) {
        loadState.postValue(LoadState.LOADING);
        // The first argument to getSongSections is always null here; only the page number changes
        // between calls.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .getSongSections(null, params.a)
                .J(new oq.d_2<Wrappers.Paginated<SongSection>>() {
                    @Override
                    public void i(
                            oq.b_2<Wrappers.Paginated<SongSection>> call,
                            a0_2<Wrappers.Paginated<SongSection>> response) {
                        if(response.a()) {
                            // The next key is params.a + 1: if key 2 comes in, page 2 is requested
                            // and 3 is handed on. LOADED is set only after the items have gone to
                            // callback.
                            callback.a(response.b.data, params.a + 1);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            // A non-success response hands nothing to callback, so this attempt
                            // yields no items and no next key.
                            loadState.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Paginated<SongSection>> call, Throwable throwable) {
                        loadState.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void e(z_2.c_2<Integer> params, z_2.b_2<Integer, SongSection> callback) {
        loadState.postValue(LoadState.LOADING);
        // This ignores params and always asks for page 1. callback.b then receives the items, null
        // and 2, so 2 is the key handed on for the next forward load.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .getSongSections(null, 1)
                .J(new oq.d_2<Wrappers.Paginated<SongSection>>() {
                    @Override
                    public void i(
                            oq.b_2<Wrappers.Paginated<SongSection>> call,
                            a0_2<Wrappers.Paginated<SongSection>> response) {
                        if(response.a()) {
                            callback.b(response.b.data, null, 2);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            loadState.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Paginated<SongSection>> call, Throwable throwable) {
                        loadState.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void d(z_2.d_2<Integer> params, z_2.a_2<Integer, SongSection> callback) {
        // Only forward paging is supported.
    }
}
