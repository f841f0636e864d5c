/*
 * Runs user searches and pushes the results into a UserAdapter whose listener is an EditorCallback
 * wrapping this presenter. A new search cancels the request still held in call, then requests page
 * one for the query. The adapter's list is replaced only when the response succeeds. createAdapter
 * sets the adapter field and has to run before any response is handled.
 */
package search;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import presenters.SearchPresenter;

import com.smile.android.MainApplication;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import java.util.Objects;

import app.api.ApiService;

import playback.EditorCallback;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class UserSearchPresenter extends SearchPresenter<User> {
    public final Context context;

    public b_2<Wrappers.Paginated<User>> call;
    public UserAdapter adapter;

    public UserSearchPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        adapter = new UserAdapter(context, new EditorCallback(this));
        return adapter;
    }

    @Override
    public void search(CharSequence query) {
        Objects.toString(query);

        // only the latest query's request may update the list
        if (call != null) {
            call.cancel();
        }

        // query must be non-null here, since toString is called on it.
        call = MainApplication.serviceRegistry.get(ApiService.class).searchUsers(
                query.toString(),
                1
        );

        call.J(new d_2<Wrappers.Paginated<User>>() {
            @Override
            public void i(b_2<Wrappers.Paginated<User>> call, a0_2<Wrappers.Paginated<User>> response) {
                if(response.a()) {
                    Wrappers.Collection c = response.b;
                    // The whole list is replaced and every row is redrawn.
                    adapter.users = c.data;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void d(b_2<Wrappers.Paginated<User>> call, Throwable error) {}
        });
    }
}
