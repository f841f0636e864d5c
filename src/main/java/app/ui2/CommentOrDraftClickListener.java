/*
 * Handles two kinds of taps, picked by kind: 0 opens the profile of a comment's author through
 * MainActivity, and any other value opens UploadActivity for a saved Draft from the clip draft
 * grid. The draft travels as the "draft" extra. The activity is started for a result from the
 * fragment itself, so the result comes back to that fragment under request code 60614.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.android.activities.MainActivity;
import com.smile.android.activities.UploadActivity;
import com.smile.android.data.entities.Draft;
import com.smile.android.data.models.Comment;
import com.smile.android.fragments.CommentsFragment;

import java.util.Objects;

public final class CommentOrDraftClickListener implements View.OnClickListener {

    public final Object data;
    public final Object target;
    public final int kind;

    public CommentOrDraftClickListener(paging.PagedListAdapter adapter, Object data, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The casts assume kind matches what was passed as adapter and data; a mismatch
                // throws ClassCastException.
                CommentsFragment.CommentsAdapter commentsAdapter = (CommentsFragment.CommentsAdapter) this.target;
                ((MainActivity) commentsAdapter.fragment.requireActivity()).openProfile(((Comment) this.data).user.id);
                return;
            default:
                DraftGridFragment.ClipDraftAdapter clipDraftAdapter = (DraftGridFragment.ClipDraftAdapter) this.target;
                Draft draft = (Draft) this.data;
                Fragment fragment = clipDraftAdapter.fragment;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.requireContext(), UploadActivity.class);
                intent.putExtra("draft", draft);
                fragment.startActivityForResult(intent, 60614);
                return;
        }
    }
}
