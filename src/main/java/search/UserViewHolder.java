/*
 * Holds the photo, name and username views of one inflated user row. They are found once by id, so
 * each bind only sets their contents.
 */
package search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;

public class UserViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView photoView;
    public TextView nameView;
    public TextView usernameView;

    public UserViewHolder(View view) {
        super(view);

        // A SimpleDraweeView, so the adapter can give it either a photo URI or a resource.
        photoView = (SimpleDraweeView) view.findViewById(R.id.photo);
        nameView = (TextView) view.findViewById(R.id.name);
        usernameView = (TextView) view.findViewById(R.id.username);
    }
}
