/*
 * When the checked section chips of the news screen change, the articles are reloaded for the
 * chosen sections (all sections when none is checked).
 */
package handlers;

import androidx.lifecycle.Observer;

import com.smile.android.fragments.NewsFragment;

import java.util.ArrayList;
import java.util.List;

import app.paging.ArticleDataSource;

public final class SelectedSectionsObserver implements Observer<List<Integer>> {
    public final NewsFragment fragment;
    public final int kind;

    public SelectedSectionsObserver(NewsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Integer> ids) {
        ArticleDataSource.Factory factory = fragment.viewModel.articlesDataSource;
        Iterable<Integer> chosen = ids == null || ids.isEmpty() ? null : new ArrayList<>(ids);
        if (chosen == null ? factory.ids == null : chosen.equals(factory.ids)) {
            return;
        }
        factory.ids = chosen;
        ArticleDataSource source = factory.source.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
