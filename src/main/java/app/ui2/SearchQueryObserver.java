/*
 * Stores each new hashtag in the view model's HashtagDataSource.Factory, then invalidates the
 * factory's current data source when one exists.
 */
package app.ui2;

import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import app.paging.HashtagDataSource;

public final class SearchQueryObserver implements Observer<String> {
    public final HashtagSearchFragment owner;

    public SearchQueryObserver(HashtagSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(String hashtag) {
        HashtagDataSource.Factory factory = owner.viewModel.hashtagSource;
        factory.hashtag = hashtag;

        DataSource<?, ?> dataSource = factory.source.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
