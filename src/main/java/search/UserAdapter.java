/*
 * Recycler adapter that shows user search results as slim rows from item_user_slim. The presenter
 * sets the users list. Binding loads the user's photo or a fixed placeholder and writes the
 * display name and the username with a leading @. It then attaches a SongActionListener built from
 * this adapter, the user and 2.
 */
package search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import widgets.TextViews;

import com.smile.android.R;
import com.smile.android.data.models.User;

import java.util.List;

import app.listeners.SongActionListener;

import text.StringBuilders;

public class UserAdapter extends RecyclerView.Adapter {
    public interface UserListener {}

    /**
     * Null until results arrive, and getItemCount reports that as zero rows.
     */
    public List<User> users;
    public final Context context;
    public final UserListener listener;

    public UserAdapter(Context context, UserListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_user_slim, parent, false);
        return new UserViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        UserViewHolder holder = (UserViewHolder) baseHolder;
        User user = users.get(position);

        // isEmpty treats both a null and an empty photo string as missing.
        if (TextUtils.isEmpty(user.photo)) {
            // placeholder image for users without a photo
            holder.photoView.setActualImageResource(R.drawable.placeholder_avatar);
        } else {
            holder.photoView.setImageURI(user.photo);
        }

        holder.nameView.setText(user.name);
        // For example, a username of ann shows as @ann.
        TextViews.setAppendedText(StringBuilders.startWith('@'), user.username, holder.usernameView);

        // Rebuilt on each bind, so a recycled row acts on the user it now shows.
        holder.itemView.setOnClickListener(new SongActionListener(this, user, 2));
    }
}
