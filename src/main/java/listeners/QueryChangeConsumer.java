/*
 * Receives the search field's text once typing pauses and hands it to MainActivity's shared view
 * model as the search query, which the user and hashtag result pages follow.
 */
package listeners;

import com.smile.android.fragments.SearchFragment;

import callbacks.ProgressListener;

public final class QueryChangeConsumer implements ProgressListener {
    public final SearchFragment fragment;

    public QueryChangeConsumer(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object text) {
        fragment.mainViewModel.searchQuery.setValue(text.toString());
    }
}
