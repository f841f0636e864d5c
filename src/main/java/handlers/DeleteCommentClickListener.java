/*
 * Delete button of the viewer's own comment: asks for confirmation, then CommentDeleteListener
 * sends DELETE clips/{clip}/comments/{comment} and reloads the list. Kind 1 is the comments list.
 */
package handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.smile.android.R;
import com.smile.android.data.models.Comment;
import com.smile.android.fragments.CommentsFragment;

import app.ui2.CommentDeleteListener;

public final class DeleteCommentClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;
    public final int kind;

    public DeleteCommentClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment, int kind) {
        this.adapter = adapter;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CommentsFragment fragment = adapter.fragment;
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(R.string.confirmation_delete_comment)
                .setNegativeButton(R.string.cancel_button, null)
                .setPositiveButton(R.string.yes_button, new CommentDeleteListener(fragment, comment.id))
                .show();
    }
}
