/*
 * Holds the name and clip-count text views of one inflated hashtag row, found once by id so that
 * each bind only sets their text.
 */
package search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.android.R;

public class HashtagViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView clipsView;

    public HashtagViewHolder(View view) {
        super(view);

        nameView = (TextView) view.findViewById(R.id.name);
        clipsView = (TextView) view.findViewById(R.id.clips);
    }
}
