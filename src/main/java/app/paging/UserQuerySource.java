/*
 * Searches users by a fixed query through ApiService.searchUsers, paging by an integer page number
 * that starts at 1. e requests page 1 and hands on 2; c requests params.a and hands on params.a +
 * 1; d is empty. loadState moves to LOADING before each request, and the listener then moves it to
 * LOADED or ERROR. Factory holds the query, builds a fresh UserQuerySource with it on every a()
 * call, and passes each instance to its source field.
 */
package app.paging;

import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;
import oq.a0_2;
import s2.z_2;

public class UserQuerySource extends z_2<Integer, User> {
    public final androidx.lifecycle.MutableLiveData<LoadState> loadState;
    /**
     * The query is final and set once, so every request from this instance sends the same query,
     * and a different search needs a new instance.
     */
    public final String query;

    public UserQuerySource(final String query) {
        this.loadState = new androidx.lifecycle.MutableLiveData<>(LoadState.IDLE);
        this.query = query;
    }

    public static class Factory extends s2.d_2.b_2<Integer, User> {
        /**
         * This field is public and not final, so changing it before a() is called gives the next
         * source a different query.
         */
        public String query;
        public androidx.lifecycle.MutableLiveData<UserQuerySource> source = new androidx.lifecycle.MutableLiveData<>();
        public Factory(final String query) {
            this.query = query;
        }

        @Override
        public s2.d_2<Integer, User> a() {
            UserQuerySource source = new UserQuerySource(query);
            this.source.postValue(source);
            return source;
        }
    }

    @Override
    public void c(z_2.d_2<Integer> params, z_2.a_2<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);
        // The first and later pages send the same query; only the page number differs between
        // requests.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .searchUsers(query, params.a)
                .J(new oq.d_2<Wrappers.Paginated<User>>() {
                    @Override
                    public void i(
                            oq.b_2<Wrappers.Paginated<User>> call,
                            a0_2<Wrappers.Paginated<User>> response) {
                        if(response.a()) {
                            // If key 2 comes in, page 2 of the same search is requested and 3 is
                            // handed on; LOADED is set only after callback.a has been called.
                            callback.a(response.b.data, params.a + 1);
                            loadState.postValue(LoadState.LOADED);
                        } else {
                            // A non-success response sets ERROR without calling callback, so no
                            // items or next key come from this attempt.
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
    public void e(z_2.c_2<Integer> params, z_2.b_2<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);
        // This ignores params and always asks for page 1 of the search; callback.b receives the
        // items, null and 2, so 2 is the next key handed on.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .searchUsers(query, 1)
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
