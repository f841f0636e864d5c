/*
 * Lets the user pick a colour filter for the trimmed video. The video (video extra) loops in a
 * player view that shows the chosen filter; the list below shows each filter on a frame of the
 * video. The check button renders the video with the chosen filter in the background and moves on
 * with the result (song_id is carried along).
 */
package com.smile.android.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.smile.android.R;

import java.io.File;

import app.listeners.ActionClickListener;
import app.listeners.NavigationClickListener2;
import app.ui.FilterAdapter;
import app.ui.FilterType;
import contexts.ContextWrapping;
import glfilter.GlPlayerView;
import playback.DispatchCallback;
import playback.u1_2;

/**
 * Plays the video named by the video extra above a row of filter previews. The chosen filter lives
 * in FilterViewModel, so it survives recreation, while the player, the views and the thumbnail are
 * rebuilt in each onCreate.
 */
public class FilterActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts at FilterType.NONE. The ViewModel outlives configuration changes, so a rotation keeps
     * the filter already picked instead of resetting it.
     */
    public static class FilterViewModel extends ViewModel {
        public FilterType filter = FilterType.NONE;
    }

    public FilterViewModel viewModel;
    public u1_2 player;
    public GlPlayerView playerView;
    public String videoPath;
    public int songId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        videoPath = getIntent().getStringExtra("video");
        // An absent song_id extra reads as 0.
        songId = getIntent().getIntExtra("song_id", 0);
        ImageButton back = findViewById(R.id.header_back);
        back.setImageResource(R.drawable.ic_baseline_close_24);
        back.setOnClickListener(new NavigationClickListener2(this, 0));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.filter_label);
        ImageButton done = findViewById(R.id.header_more);
        done.setImageResource(R.drawable.ic_baseline_check_24);
        done.setOnClickListener(new ActionClickListener(this, 0));
        // The player is built in every onCreate and released in onDestroy, so each instance of the
        // screen owns exactly one.
        player = new u1_2.b_2(this).a();
        player.G(Player.REPEAT_MODE_ALL);
        playerView = findViewById(R.id.player);
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(videoPath))));
        player.prepare();
        player.z(true);
        // MINI_KIND asks for a small thumbnail of the video; this single bitmap is what
        // FilterAdapter draws its previews from.
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        // createVideoThumbnail returns null when no frame can be taken; a 1×1 ARGB_8888 bitmap is
        // used instead, so FilterAdapter always receives a bitmap.
        if (frame == null) {
            frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        FilterAdapter adapter = new FilterAdapter(this, frame);
        // Taps on a filter reach DispatchCallback, built with this activity.
        adapter.listener = new DispatchCallback(this, 0);
        RecyclerView filters = findViewById(R.id.filters);
        // Horizontal and not reversed, so the previews scroll sideways in adapter order.
        filters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filters.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same player call is made with true here and with false in onPause, so the two follow
        // whether the screen is in the foreground.
        player.z(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.z(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player made in onCreate; nothing may use player after onDestroy.
        player.release();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
