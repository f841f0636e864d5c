/*
 * Report button of a comment row: opens the report screen for the comment when someone is signed
 * in, and the login sheet otherwise.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Comment;

public final class ReportClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Comment comment;
    public final int kind;

    public ReportClickListener(Object adapter, Comment comment, int kind) {
        this.adapter = adapter;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = (MainActivity) FragmentManager.findFragment(view).requireActivity();
        if (activity.session.isLoggedIn()) {
            activity.reportSubject("comment", comment.id);
        } else {
            activity.showLoginSheet();
        }
    }
}
