/*
 * Runs hashtag searches for the search screen and feeds the results into its adapter. Each search
 * cancels the previous request, asks the API for page one and, on a successful response, swaps in
 * the returned list. createAdapter must run before any response arrives, because the response
 * handler writes straight into the adapter field.
 */
package search;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import presenters.SearchPresenter;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Hashtag;
import com.smile.android.data.models.Wrappers;

import java.util.Objects;

import app.api.ApiService;

import callbacks.HashtagCallback;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class HashtagSearchPresenter extends SearchPresenter<Hashtag> {
    public final Context context;

    /**
     * The latest request, kept so that the next search can cancel it.
     */
    public b_2<Wrappers.Paginated<Hashtag>> call;
    public HashtagAdapter adapter;

    public HashtagSearchPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        adapter = new HashtagAdapter(context, new HashtagCallback(this));
        return adapter;
    }

    @Override
    public void search(CharSequence query) {
        Objects.toString(query);

        // only the latest query's request may update the list
        if (call != null) {
            call.cancel();
        }

        // Only the first page is ever requested.
        call = MainApplication.serviceRegistry.get(ApiService.class).searchHashtags(
                query.toString(),
                1
        );

        call.J(new d_2<Wrappers.Paginated<Hashtag>>() {
            @Override
            public void i(b_2<Wrappers.Paginated<Hashtag>> call, a0_2<Wrappers.Paginated<Hashtag>> response) {
                // An unsuccessful response leaves the current list as it is, like a failure
                // handled in d.
                if(response.a()) {
                    Wrappers.Collection c = response.b;
                    adapter.hashtags = c.data;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void d(b_2<Wrappers.Paginated<Hashtag>> call, Throwable error) {}
        });
    }
}
