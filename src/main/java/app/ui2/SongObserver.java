/*
 * Binds the observed song to a header strip in the clip grid and hides the whole container when
 * the value is null. For a song it shows the cover or a fallback image, the title, and a subtitle
 * built from album and artist. It wires the action button, and it wires the details button only
 * when the song has details. The listeners capture this song, so each change replaces them with
 * new ones.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.data.models.Song;
import com.smile.android.fragments.ClipGridFragment;
import app.listeners.SongActionListener;
import app.listeners.SongDetailsListener;
import aq.Joiner;

import java.util.ArrayList;

public final class SongObserver implements Observer {
    public final ClipGridFragment fragment;
    public final View container;
    public final SimpleDraweeView cover;
    public final TextView title;
    public final TextView subtitle;
    public final View actionView;
    public final View detailsView;

    public SongObserver(ClipGridFragment fragment, View container, SimpleDraweeView cover, TextView title, TextView subtitle, View actionView, View detailsView) {
        this.fragment = fragment;
        this.container = container;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.actionView = actionView;
        this.detailsView = detailsView;
    }

    @Override
    public final void onChanged(Object obj) {
        ClipGridFragment fragment = this.fragment;
        Song song = (Song) obj;
        if (song == null) {
            container.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(song.cover)) {
                // An empty or null cover URL uses a fixed drawable resource instead of loading an
                // image.
                cover.setActualImageResource(R.drawable.placeholder_image);
            } else {
                cover.setImageURI(song.cover);
            }
            title.setText(song.title);
            // Only non-empty album and artist values are collected before joining with " | ". A
            // song with neither passes an empty list.
            ArrayList<String> parts = new ArrayList<>();
            if (!TextUtils.isEmpty(song.album)) {
                parts.add(song.album);
            }
            if (!TextUtils.isEmpty(song.artist)) {
                parts.add(song.artist);
            }
            subtitle.setText(Joiner.join(parts, " | "));
            actionView.setOnClickListener(new SongActionListener(fragment, song, 3));
            // Without details text the button is set to GONE, so any listener still attached from
            // an earlier song can't be tapped.
            if (TextUtils.isEmpty(song.details)) {
                detailsView.setVisibility(View.GONE);
            } else {
                detailsView.setOnClickListener(new SongDetailsListener(fragment, song, 1));
                detailsView.setVisibility(View.VISIBLE);
            }
            // The container is shown last, once every child view has been filled for this song.
            container.setVisibility(View.VISIBLE);
        }
    }
}
