/*
 * Recycler adapter that shows hashtag search results as slim rows. A presenter assigns the
 * hashtags list. Each row gets a view holder inflated from item_hashtag_slim. Binding writes the
 * name with a leading # and the formatted clip count, then attaches a click handler that reports
 * the row's hashtag.
 */
package search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import widgets.TextViews;

import com.smile.android.R;
import com.smile.android.data.models.Hashtag;

import java.util.List;

import app.util.CountFormatter;

import text.StringBuilders;

public class HashtagAdapter extends RecyclerView.Adapter {
    public interface HashtagListener {}

    /**
     * Null until the first results arrive, and replaced as a whole rather than edited.
     */
    public List<Hashtag> hashtags;
    public final Context context;
    public final HashtagListener listener;

    public HashtagAdapter(Context context, HashtagListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return hashtags == null ? 0 : hashtags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false leaves it to the RecyclerView to attach the row.
        View view = inflater.inflate(R.layout.item_hashtag_slim, parent, false);
        return new HashtagViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        HashtagViewHolder holder = (HashtagViewHolder) baseHolder;
        Hashtag hashtag = hashtags.get(position);

        TextViews.setAppendedText(StringBuilders.startWith('#'), hashtag.name, holder.nameView);
        holder.clipsView.setText(context.getString(R.string.count_clips, CountFormatter.format(hashtag.clips)));

        // A new handler is made on every bind, so a recycled row reports the hashtag it now shows.
        holder.itemView.setOnClickListener(new HashtagClickListener(this, hashtag));
    }
}
