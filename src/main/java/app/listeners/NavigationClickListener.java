/*
 * Routes a click by kind. Kind 0 collapses a MainActivity bottom sheet and starts
 * RecorderActivity. Kind 1 collapses the sheet and calls pickVideo(null). Any other kind opens an
 * Article through NewsFragment.openArticle, using the adapter's activity. owner and extra are
 * untyped, so each kind must be built with its matching pair or the casts fail.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.data.models.Article;
import com.smile.android.fragments.NewsFragment;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public NavigationClickListener(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                final Activity activity = (MainActivity) owner;
                final BottomSheetBehavior behavior = (BottomSheetBehavior) extra;

                // The collapse is requested before the recorder starts. Kind 1 does the same
                // before picking a video.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                final Intent intent = new Intent(activity, RecorderActivity.class);
                activity.startActivity(intent);
                break;
            case 1:
                final MainActivity activity1 = (MainActivity) owner;
                final BottomSheetBehavior behavior1 = (BottomSheetBehavior) extra;

                behavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);

                activity1.pickVideo(null);
                break;
            default:
                // Here owner is the adapter rather than an activity, and extra is the article to
                // open.
                final NewsFragment.ArticleAdapter adapter = (NewsFragment.ArticleAdapter) owner;
                final Article article = (Article) extra;
                NewsFragment.openArticle(adapter.newsFragment, article);
                break;
        }
    }
}
