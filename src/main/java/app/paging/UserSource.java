/*
 * Pages through users from ApiService.getSuggestedUsers using integer page numbers that start at 1, and
 * reports request progress through loadState. e fetches page 1 and passes 2 on as the next key; c
 * fetches page params.a and passes params.a + 1; d does nothing. Each request sets LOADING first.
 * It then sets LOADED after the items reach the callback, or ERROR on a non-success response or a
 * failure. Factory creates a new UserSource per a() call and hands it to its source field.
 */
package app.paging;

import android.annotation.SuppressLint;

import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;
import oq.a0_2;
import s2.z_2;

@SuppressLint("LongLogTag")
public class UserSource extends z_2<Integer, User> {
    public final androidx.lifecycle.MutableLiveData<LoadState> loadState;

    public UserSource() {
        loadState = new androidx.lifecycle.MutableLiveData<>(LoadState.IDLE);
    }

    public static class Factory extends s2.d_2.b_2<Integer, User> {
        /**
         * Receives each instance built by a(). Every call creates a separate UserSource, so each
         * loadState belongs to one instance only.
         */
        public androidx.lifecycle.MutableLiveData<UserSource> source = new androidx.lifecycle.MutableLiveData<>();

        @Override
        public s2.d_2<Integer, User> a() {
            UserSource source = new UserSource();
            this.source.postValue(source);
            return source;
        }
    }

    @Override
    public void c(z_2.d_2<Integer> params, z_2.a_2<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);
        // If key 5 comes in, page 5 is requested and 6 is handed on; callback is reached only when
        // response.a() is true.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .getSuggestedUsers(params.a)
                .J(new oq.d_2<Wrappers.Paginated<User>>() {
                    @Override
                    public void i(
                            oq.b_2<Wrappers.Paginated<User>> call,
                            a0_2<Wrappers.Paginated<User>> response) {
                        if(response.a()) {
                            callback.a(response.b.data, params.a + 1);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            loadState.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Paginated<User>> call, Throwable throwable) {
                        // A failure sets ERROR without calling callback, so the page is not
                        // delivered and no next key is produced.
                        loadState.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void e(z_2.c_2<Integer> params, z_2.b_2<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);
        // This ignores params and always asks for page 1, which matches the 2 given below as the
        // next key.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .getSuggestedUsers(1)
                .J(new oq.d_2<Wrappers.Paginated<User>>() {
                    @Override
                    public void i(
                            oq.b_2<Wrappers.Paginated<User>> call,
                            a0_2<Wrappers.Paginated<User>> response) {
                        if(response.a()) {
                            callback.b(response.b.data, null, 2);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            loadState.postValue(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void d(oq.b_2<Wrappers.Paginated<User>> call, Throwable throwable) {
                        loadState.postValue(LoadState.ERROR);
                    }
                });
    }

    @Override
    public void d(z_2.d_2<Integer> params, z_2.a_2<Integer, User> callback) {
        // Only forward paging is supported.
    }
}
