/* Identifies a comment by its id, so list updates can tell the same comment apart. */
package keys;

import com.smile.android.data.models.Comment;

import app.ui.KeyedDiffCallback.KeyExtractor;

public final class CommentKeyExtractor implements KeyExtractor<Comment> {
    public static final CommentKeyExtractor INSTANCE = new CommentKeyExtractor();

    @Override
    public Object extractKey(Comment comment) {
        return comment.id;
    }
}
